package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

import java.util.concurrent.Callable;

/** Task: stores the icon path on the pending item. */
public final class o41 implements Callable<Boolean> {
    public final HomeActivity a;
    public final String b;

    public o41(HomeActivity a, String b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public Boolean call() {
        return a.applyIconPath(b);
    }
}
