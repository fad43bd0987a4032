package com.google.android.gms.dynamic;

import android.view.View;

import com.selsalor.computerlauncher.model.AppItemView;

public final class gg1 implements View.OnClickListener {
    private final AppItemView.ClickHandler b;
    private final ItemViewListener c;
    private final LauncherItem d;

    public gg1(AppItemView.ClickHandler handler, ItemViewListener item, LauncherItem info) {
        this.b = handler;
        this.c = item;
        this.d = info;
    }

    @Override
    public final void onClick(View view) {
        this.b.onItemClick(this.c, this.d, view);
    }
}
