package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Item type 3, unlocked: opens the Recycle Bin path. */
public final class g41 implements Runnable {
    public final HomeActivity a;
    public final String b;

    public g41(HomeActivity a, String b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        a.openExplorePath(b);
    }
}
