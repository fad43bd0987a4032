/*
 * Callbacks from item views to the screen that hosts them: each passes the clicked view and its
 * LauncherItem, and long clicks also carry the menu options, the drag container and the action
 * handler that the menu will use.
 */
package com.google.android.gms.dynamic;

import android.view.View;

import com.selsalor.computerlauncher.model.AppItemView;
import com.selsalor.computerlauncher.model.RecentItemView;

/** Listener of item views: launch, touch, options, group, special item, recent list, shortcut. */
public interface ItemViewListener {
    void onAppClick(View view, LauncherItem item);

    void onItemTouch(View view, LauncherItem item, int action);

    void onItemLongClick(View view, LauncherItem item, ItemMenuOptions options, ItemDragContainer callback, ItemMenuActionHandler action);

    void onGroupClick(View view, LauncherItem item, ItemDragContainer callback);

    void onActionClick(AppItemView view, LauncherItem item);

    void onRecentClick(RecentItemView view, LauncherItem item);

    void onShortcutClick(View view, LauncherItem item);
}
