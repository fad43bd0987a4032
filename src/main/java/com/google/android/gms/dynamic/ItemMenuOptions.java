package com.google.android.gms.dynamic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The option set of an item's menu: its action names, by the kind and the current place of the item. */
public class ItemMenuOptions {
    private final LauncherItem item;

    public ItemMenuOptions(LauncherItem item) {
        this.item = item;
    }

    public List<String> getActionNames() {
        List<String> a = new ArrayList<>();
        a.add("open");
        if (item.id == 0) {
            // not a stored item (a row of a list or a panel entry): it can only be placed, and an app looked up
            Collections.addAll(a, "desktop", "dock");
            if (item.kind == LauncherItem.Kind.APP) {
                Collections.addAll(a, "info", "hide");
            }
            return a;
        }
        if (item.kind == LauncherItem.Kind.ACTION && item.actionType == 4) {
            a.add("location");
        }
        a.add(item.place == ItemPlace.Desktop ? "dock" : "desktop");
        if (item.kind == LauncherItem.Kind.APP) {
            Collections.addAll(a, "info", "hide", "icon_app");
        }
        if (item.kind == LauncherItem.Kind.GROUP) {
            a.add("rearrange");
        }
        Collections.addAll(a, "icon", "gallery", "reset", "edit", "select", "remove");
        return a;
    }
}
