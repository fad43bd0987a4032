package com.selsalor.computerlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.dynamic.ag1;
import com.google.android.gms.dynamic.ah1;
import com.google.android.gms.dynamic.fj1;
import com.selsalor.computerlauncher.activity.HomeActivity;

/** The dock: a single row of cells holding the dock items. */
public class Dock extends CellContainer {
    public Dock(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = 1;
        cols = 5;
    }

    public void setHome(HomeActivity home) {
        this.home = home;
    }

    public void loadItems(HomeActivity home) {
        this.home = home;
        removeAllViews();
        for (ah1 item : ag1.d().m()) {
            if (item.d == fj1.Dock) {
                addItem(item, item.e, item.f);
            }
        }
    }

    public void addItemToPage(ah1 item, int page) {
        addItem(item, item.e, item.f);
    }
}
