/*
 * Runs the chosen entry of an item's option menu: it first hides the option view, then maps the
 * action name, such as those listed by ItemMenuOptions, to a HomeActivity call on the item that
 * opened the menu.
 */
package com.google.android.gms.dynamic;

import android.view.View;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** The actions of an item's menu (the item and its view): each reaches the HomeActivity method for it. */
public class ItemMenuActionHandler implements LauncherActionHandler {
    public final HomeActivity home;
    public final LauncherItem item;
    public final View view;

    public ItemMenuActionHandler(HomeActivity home, LauncherItem item, View view) {
        this.home = home;
        this.item = item;
        this.view = view;
    }

    @Override
    public void handleItemSelection(String actionName, MenuDialog dialog, View view, int position, CharSequence item) {
        // Hiding first means the menu closes for every action, known or not.
        home.getItemOptionView().hide();
        switch (actionName) {
            // this.view is the item's own view, not the menu row passed in as view, so "open"
            // reuses the item's own click handling.
            case "open": this.view.performClick(); break;
            case "location": home.openItemPath(this.item); break;
            case "desktop": home.placeOnDesktop(copy()); break;
            case "dock": home.placeOnDock(copy()); break;
            case "remove": home.removeItem(this.item); break;
            case "info": home.openAppSettings(this.item); break;
            case "icon_app": home.openIconPicker(this.item, 1); break;
            case "icon": home.openIconPicker(this.item, 2); break;
            case "gallery": home.pickImageForItem(this.item); break;
            case "reset": home.resetItemIcon(this.item); break;
            case "edit": home.showItemEditor(this.item); break;
            case "rearrange": home.openRearrangeFolder(this.item); break;
            case "hide":
                AppInfo app = new AppInfo();
                app.label = this.item.label;
                app.packageName = this.item.packageName;
                app.className = this.item.className;
                home.hideAppInBackground(app);
                break;
            // Any unmatched name, including "select" from ItemMenuOptions, highlights the item.
            default: home.highlightItem(this.item);
        }
    }

    private LauncherItem copy() {
        // A stored item is found by id among freshly loaded items, so the placement calls receive
        // an object read from the store rather than this.item.
        for (LauncherItem i : LauncherSetup.getItemStore().getItems()) {
            if (i.id == item.id) {
                return i;
            }
        }
        // an item that is not stored (a row of a list) pins a new copy each time
        return item.clone();
    }
}
