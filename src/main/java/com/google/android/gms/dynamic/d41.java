package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Item type 2 after the password: opens Quick access. */
public final class d41 implements Runnable {
    public final HomeActivity a;

    public d41(HomeActivity a) {
        this.a = a;
    }

    @Override
    public void run() {
        a.showExploreWindow();
    }
}
