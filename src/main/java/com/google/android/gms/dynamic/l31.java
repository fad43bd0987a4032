package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Contact item with ACTION_CALL: starts the call. */
public final class l31 implements Runnable {
    public final HomeActivity a;
    public final LauncherItem b;

    public l31(HomeActivity a, LauncherItem b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        a.startItemIntent(b);
    }
}
