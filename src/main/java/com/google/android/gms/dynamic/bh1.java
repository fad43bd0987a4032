package com.google.android.gms.dynamic;

import android.view.View;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** The actions of an item's menu (item b, its view c): each reaches the HomeActivity method for it. */
public class bh1 implements LauncherActionHandler {
    public final HomeActivity a;
    public final LauncherItem b;
    public final View c;

    public bh1(HomeActivity home, LauncherItem item, View view) {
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
            case "rearrange": a.openRearrangeFolder(b); break;
            case "hide":
                AppInfo app = new AppInfo();
                app.label = b.label;
                app.packageName = b.packageName;
                app.className = b.className;
                a.hideAppInBackground(app);
                break;
            default: a.highlightItem(b);
        }
    }

    private LauncherItem copy() {
        for (LauncherItem i : LauncherSetup.getItemStore().getItems()) {
            if (i.id == b.id) {
                return i;
            }
        }
        // an item that is not stored (a row of a list) pins a new copy each time
        return b.clone();
    }
}
