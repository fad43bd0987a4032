package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Item type 3 after the password: opens the Recycle Bin path. */
public final class l41 implements Runnable {
    public final HomeActivity a;
    public final String b;

    public l41(HomeActivity a, String b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        a.showExplorePath(b);
    }
}
