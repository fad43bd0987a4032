package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Connectivity change: reloads the desktop so its widgets show fresh content. */
public final class ConnectivityRefreshListener implements ConnectivityReceiver.Listener {
    public final HomeActivity home;

    public ConnectivityRefreshListener(HomeActivity home) {
        this.home = home;
    }

    @Override
    public void onConnectivityChanged(boolean connected) {
        home.scheduleDesktopRefresh();
    }
}
