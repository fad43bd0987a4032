package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Contact item with ACTION_CALL: starts the call. */
public final class CallContactAction implements Runnable {
    public final HomeActivity home;
    public final LauncherItem item;

    public CallContactAction(HomeActivity a, LauncherItem b) {
        this.home = a;
        this.item = b;
    }

    @Override
    public void run() {
        home.startItemIntent(item);
    }
}
