package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Connectivity change: reloads the desktop so its widgets show fresh content. */
public final class u61 implements ConnectivityReceiver.Listener {
    public final HomeActivity a;

    public u61(HomeActivity a) {
        this.a = a;
    }

    @Override
    public void onConnectivityChanged(boolean connected) {
        a.scheduleDesktopRefresh();
    }
}
