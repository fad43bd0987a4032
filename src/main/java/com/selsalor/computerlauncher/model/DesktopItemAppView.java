/*
 * Extends the item view with a long-click listener built from a LongClickCallback lambda. On a
 * long click, the lambda passes the item, its drag container, the menu options and the action
 * handler to HomeActivity.onItemLongClick. The same activity also serves as the click listener
 * given to the base view.
 */
package com.selsalor.computerlauncher.model;

import android.content.Context;
import android.view.View;

import com.google.android.gms.dynamic.ItemDragContainer;
import com.google.android.gms.dynamic.ItemLongClickListener;
import com.google.android.gms.dynamic.ItemMenuActionHandler;
import com.google.android.gms.dynamic.ItemMenuOptions;
import com.google.android.gms.dynamic.LauncherItem;
import com.selsalor.computerlauncher.activity.HomeActivity;

/** An item view on the desktop or dock: a long click opens its options and picks it up to drag. */
public class DesktopItemAppView extends AppItemView {
    public interface LongClickCallback {
        boolean handleLongClick(LauncherItem appInfo, ItemDragContainer dragState, ItemMenuOptions menuHelper, ItemMenuActionHandler iconHolder, View view);
    }

    public DesktopItemAppView(Context context, LauncherItem item, HomeActivity home, ItemDragContainer container) {
        super(context, item, home);
        // Always returns true, so the long click is consumed whatever onItemLongClick does.
        LongClickCallback open = (it, drag, options, action, view) -> {
            home.onItemLongClick(view, it, options, drag, action);
            return true;
        };
        // The menu options and the action handler are created once, at construction, for this item
        // and this view.
        setOnLongClickListener(new ItemLongClickListener(open, item, container, new ItemMenuOptions(item), new ItemMenuActionHandler(home, item, this)));
    }
}
