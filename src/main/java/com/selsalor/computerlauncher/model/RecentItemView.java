package com.selsalor.computerlauncher.model;

import android.content.Context;

import com.google.android.gms.dynamic.ag1;
import com.google.android.gms.dynamic.ah1;
import com.google.android.gms.dynamic.eh1;
import com.google.android.gms.dynamic.xe1;
import com.selsalor.computerlauncher.activity.HomeActivity;

import java.util.List;

/** The "recent apps" item (an ACTION item of type 6): a click lists the recent apps from the store. */
public class RecentItemView extends DesktopItemAppView {
    public RecentItemView(Context context, ah1 item, HomeActivity home, xe1 container) {
        super(context, item, home, container);
    }

    public List<eh1> getListRecentData() {
        return ag1.d().q();
    }
}
