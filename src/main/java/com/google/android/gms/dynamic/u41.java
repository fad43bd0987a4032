package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Item type 8 (Clean RAM): cleans memory and shows the result. */
public final class u41 implements Runnable {
    public final HomeActivity a;

    public u41(HomeActivity a) {
        this.a = a;
    }

    @Override
    public void run() {
        a.cleanRam();
    }
}
