package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

import java.util.List;
import java.util.concurrent.Callable;

/** Task at start: reads the work-profile (duo) apps. */
public final class LoadDuoAppsTask implements Callable<List> {
    public final HomeActivity home;

    public LoadDuoAppsTask(HomeActivity a) {
        this.home = a;
    }

    @Override
    public List call() {
        return home.queryDuoApps();
    }
}
