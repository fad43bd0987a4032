package com.google.android.gms.dynamic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The option set of an item's menu: its action names, by the kind and the current place of the item. */
public class mj1 {
    private final ah1 item;

    public mj1(ah1 item) {
        this.item = item;
    }

    public List<String> a() {
        List<String> a = new ArrayList<>();
        a.add("open");
        if (item.c == 0) {
            // not a stored item (a row of a list or a panel entry): it can only be placed, and an app looked up
            Collections.addAll(a, "desktop", "dock");
            if (item.b == ah1.a.APP) {
                Collections.addAll(a, "info", "hide");
            }
            return a;
        }
        if (item.b == ah1.a.ACTION && item.l == 4) {
            a.add("location");
        }
        a.add(item.d == fj1.Desktop ? "dock" : "desktop");
        if (item.b == ah1.a.APP) {
            Collections.addAll(a, "info", "hide", "icon_app");
        }
        if (item.b == ah1.a.GROUP) {
            a.add("rearrange");
        }
        Collections.addAll(a, "icon", "gallery", "reset", "edit", "select", "remove");
        return a;
    }
}
