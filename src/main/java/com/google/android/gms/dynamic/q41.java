package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Item type 5, unlocked: opens This PC. */
public final class q41 implements Runnable {
    public final HomeActivity a;

    public q41(HomeActivity a) {
        this.a = a;
    }

    @Override
    public void run() {
        a.openThisPcWindow();
    }
}
