package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Item type 2, unlocked: opens Quick access. */
public final class c41 implements Runnable {
    public final HomeActivity a;

    public c41(HomeActivity a) {
        this.a = a;
    }

    @Override
    public void run() {
        a.openExploreWindow();
    }
}
