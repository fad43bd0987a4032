package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

import java.util.concurrent.Callable;

/** Task: saves the picked task-bar icon for the pending path. */
public final class m41 implements Callable<Boolean> {
    public final HomeActivity a;
    public final String b;

    public m41(HomeActivity a, String b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public Boolean call() {
        return a.saveIconPref(b);
    }
}
