package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

import java.util.List;
import java.util.concurrent.Callable;

/** Task at start: reads the work-profile (duo) apps. */
public final class j41 implements Callable<List> {
    public final HomeActivity a;

    public j41(HomeActivity a) {
        this.a = a;
    }

    @Override
    public List call() {
        return a.queryDuoApps();
    }
}
