/*
 * Binds one launcher item, its drag container, menu options and action handler to a long-click
 * callback, so that a long press on a view hands all four, plus the pressed view, to the callback
 * in a single call.
 */
package com.google.android.gms.dynamic;

import android.view.View;

import com.selsalor.computerlauncher.model.DesktopItemAppView;

public final class ItemLongClickListener implements View.OnLongClickListener {
    private final DesktopItemAppView.LongClickCallback longClickHandler;
    private final LauncherItem item;
    private final ItemDragContainer dragContainer;
    private final ItemMenuOptions menuOptions;
    private final ItemMenuActionHandler actionHandler;

    public ItemLongClickListener(DesktopItemAppView.LongClickCallback longClickHandler, LauncherItem appInfo, ItemDragContainer dragState, ItemMenuOptions menuHelper, ItemMenuActionHandler iconHolder) {
        this.longClickHandler = longClickHandler;
        this.item = appInfo;
        this.dragContainer = dragState;
        this.menuOptions = menuHelper;
        this.actionHandler = iconHolder;
    }

    @Override
    public boolean onLongClick(View view) {
        // The callback's boolean is returned unchanged; true tells Android the long press was
        // consumed, so no ordinary click follows.
        return longClickHandler.handleLongClick(item, dragContainer, menuOptions, actionHandler, view);
    }
}
