package com.google.android.gms.dynamic;

import android.view.View;

import com.selsalor.computerlauncher.model.DesktopItemAppView;

/**
 * Captures all arguments at construction, so the handler sees the state as it was when the
 * listener was made.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    private final DesktopItemAppView.LongClickCallback longClickHandler;
    private final LauncherItem appInfo;
    private final xe1 dragState;
    private final mj1 menuHelper;
    private final bh1 iconHolder;

    public ItemLongClickListener(DesktopItemAppView.LongClickCallback longClickHandler, LauncherItem appInfo, xe1 dragState, mj1 menuHelper, bh1 iconHolder) {
        this.longClickHandler = longClickHandler;
        this.appInfo = appInfo;
        this.dragState = dragState;
        this.menuHelper = menuHelper;
        this.iconHolder = iconHolder;
    }

    @Override
    public boolean onLongClick(View view) {
        // The handler's result decides whether the long click is consumed (true) or passed on.
        return longClickHandler.handleLongClick(appInfo, dragState, menuHelper, iconHolder, view);
    }
}
