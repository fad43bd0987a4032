package com.google.android.gms.dynamic;

import android.view.View;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** The actions of an item's menu (item b, its view c): each reaches the HomeActivity method for it. */
public class bh1 implements LauncherActionHandler {
    public final HomeActivity a;
    public final ah1 b;
    public final View c;

    public bh1(HomeActivity home, ah1 item, View view) {
        a = home;
        b = item;
        c = view;
    }

    @Override
    public void handleItemSelection(String actionName, MenuDialog dialog, View view, int position, CharSequence item) {
        a.getItemOptionView().hide();
        switch (actionName) {
            case "open": c.performClick(); break;
            case "location": a.openItemPath(b); break;
            case "desktop": a.placeOnDesktop(copy()); break;
            case "dock": a.placeOnDock(copy()); break;
            case "remove": a.removeItem(b); break;
            case "info": a.openAppSettings(b); break;
            case "icon_app": a.openIconPicker(b, 1); break;
            case "icon": a.openIconPicker(b, 2); break;
            case "gallery": a.pickImageForItem(b); break;
            case "reset": a.resetItemIcon(b); break;
            case "edit": a.showItemEditor(b); break;
            case "rearrange": a.openItemIntent(b); break;
            case "hide":
                qg1 app = new qg1();
                app.a = b.a_4;
                app.b = b.g;
                app.c = b.h;
                a.hideAppInBackground(app);
                break;
            default: a.highlightItem(b);
        }
    }

    private ah1 copy() {
        for (ah1 i : ag1.d().m()) {
            if (i.c == b.c) {
                return i;
            }
        }
        // an item that is not stored (a row of a list) pins a new copy each time
        return b.clone();
    }
}
