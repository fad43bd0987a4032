package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Item type 0 (Settings): opens the main settings. */
public final class a41 implements Runnable {
    public final HomeActivity a;

    public a41(HomeActivity a) {
        this.a = a;
    }

    @Override
    public void run() {
        a.openMainSettings();
    }
}
