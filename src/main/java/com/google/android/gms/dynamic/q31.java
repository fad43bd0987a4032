package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Contact item with the Huawei action turned into ACTION_CALL: starts the call. */
public final class q31 implements Runnable {
    public final HomeActivity a;
    public final LauncherItem b;

    public q31(HomeActivity a, LauncherItem b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        a.startHuaweiCallIntent(b);
    }
}
