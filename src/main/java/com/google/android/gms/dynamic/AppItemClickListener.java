/*
 * Bridges a plain view click to AppItemView.ClickHandler.onItemClick, passing the stored listener
 * and launcher item together with the view that was clicked; all three are captured once when the
 * item view is bound.
 */
package com.google.android.gms.dynamic;

import android.view.View;

import com.selsalor.computerlauncher.model.AppItemView;

public final class AppItemClickListener implements View.OnClickListener {
    private final AppItemView.ClickHandler clickHandler;
    private final ItemViewListener listener;
    private final LauncherItem item;

    /**
     * The parameter names are crossed: item is the ItemViewListener and info is the LauncherItem,
     * and they are stored under the matching field names.
     */
    public AppItemClickListener(AppItemView.ClickHandler handler, ItemViewListener item, LauncherItem info) {
        this.clickHandler = handler;
        this.listener = item;
        this.item = info;
    }

    @Override
    public final void onClick(View view) {
        this.clickHandler.onItemClick(this.listener, this.item, view);
    }
}
