package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;
import com.selsalor.computerlauncher.customview.AppDrawerView;

/** The app drawer's close button: closes the drawer and the explorer. */
public final class AppDrawerCloseCallback implements AppDrawerView.CallBack {
    public final HomeActivity home;

    public AppDrawerCloseCallback(HomeActivity home) {
        this.home = home;
    }

    @Override
    public void onCloseClicked() {
        home.hideDrawerAndExplore();
    }
}
