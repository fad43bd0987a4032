package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Contact item with the Huawei action turned into ACTION_CALL: starts the call. */
public final class CallContactHuaweiAction implements Runnable {
    public final HomeActivity home;
    public final LauncherItem item;

    public CallContactHuaweiAction(HomeActivity a, LauncherItem b) {
        this.home = a;
        this.item = b;
    }

    @Override
    public void run() {
        home.startHuaweiCallIntent(item);
    }
}
