package com.google.android.gms.dynamic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The option set of an item's menu: its action names, by the kind and place of the item. */
public class mj1 {
    public final List<String> a = new ArrayList<>();

    public mj1(ah1 item) {
        a.add("open");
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
    }
}
