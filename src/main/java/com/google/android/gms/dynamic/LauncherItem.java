/*
 * Mutable model of one launcher item, stored as an item row by ItemStore; id stays 0 until
 * ItemStore.addItem assigns one, and ItemMenuOptions treats id 0 as an item that is not stored.
 */
package com.google.android.gms.dynamic;

import android.content.ComponentName;
import android.content.Intent;

/** A desktop or dock item: app, shortcut, group, widget or a built-in action (This PC, Recycle Bin, ...). */
public class LauncherItem implements Cloneable {
    public enum Kind { APP, SHORTCUT, GROUP, WIDGET, ACTION }

    public String label = "";
    public Kind kind = Kind.APP;
    public int id;
    public ItemPlace place = ItemPlace.Desktop;
    public int x, y;
    public String packageName = "", className = "";
    public String path = "";
    public Intent intent;
    // actionType: the built-in action (0-13)
    public int widgetId, actionType, page;
    public int spanX = 1, spanY = 1;

    public int getId() {
        return id;
    }

    @Override
    public LauncherItem clone() {
        try {
            // A field-by-field shallow copy: the clone keeps the same id and shares the same
            // Intent object.
            return (LauncherItem) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A new widget item keeps the defaults, desktop place and a 1x1 span, until it is placed.
     */
    public static LauncherItem newWidget(ComponentName provider, int widgetId) {
        LauncherItem item = new LauncherItem();
        item.kind = Kind.WIDGET;
        item.packageName = provider.getPackageName();
        item.className = provider.getClassName();
        item.widgetId = widgetId;
        return item;
    }
}
