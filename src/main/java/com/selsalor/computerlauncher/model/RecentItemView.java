package com.selsalor.computerlauncher.model;

import android.content.Context;

import com.google.android.gms.dynamic.ItemDragContainer;
import com.google.android.gms.dynamic.LauncherItem;
import com.google.android.gms.dynamic.LauncherSetup;
import com.google.android.gms.dynamic.RecentApp;
import com.selsalor.computerlauncher.activity.HomeActivity;

import java.util.List;

/** The "recent apps" item (an ACTION item of type 6): a click lists the recent apps from the store. */
public class RecentItemView extends DesktopItemAppView {
    public RecentItemView(Context context, LauncherItem item, HomeActivity home, ItemDragContainer container) {
        super(context, item, home, container);
    }

    public List<RecentApp> getListRecentData() {
        return LauncherSetup.getItemStore().getRecentApps();
    }
}
