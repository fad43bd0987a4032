package com.selsalor.computerlauncher.model;

import android.content.Context;
import android.view.View;

import com.google.android.gms.dynamic.ItemLongClickListener;
import com.google.android.gms.dynamic.LauncherItem;
import com.google.android.gms.dynamic.bh1;
import com.google.android.gms.dynamic.mj1;
import com.google.android.gms.dynamic.xe1;
import com.selsalor.computerlauncher.activity.HomeActivity;

/** An item view on the desktop or dock: a long click opens its options and picks it up to drag. */
public class DesktopItemAppView extends AppItemView {
    public interface LongClickCallback {
        boolean handleLongClick(LauncherItem appInfo, xe1 dragState, mj1 menuHelper, bh1 iconHolder, View view);
    }

    public DesktopItemAppView(Context context, LauncherItem item, HomeActivity home, xe1 container) {
        super(context, item, home);
        LongClickCallback open = (it, drag, options, action, view) -> {
            home.onItemLongClick(view, it, options, drag, action);
            return true;
        };
        setOnLongClickListener(new ItemLongClickListener(open, item, container, new mj1(item), new bh1(home, item, this)));
    }
}
