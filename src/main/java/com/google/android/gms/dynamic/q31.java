package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Contact item with the Huawei action turned into ACTION_CALL: starts the call. */
public final class q31 implements Runnable {
    public final HomeActivity a;
    public final ah1 b;

    public q31(HomeActivity a, ah1 b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        a.startItemIntentFromDock(b);
    }
}
