/*
 * Callable whose call() returns HomeActivity.queryDuoApps() for the home given at construction,
 * running the query on whichever thread calls it.
 */
package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

import java.util.List;
import java.util.concurrent.Callable;

/** Task at start: reads the work-profile (duo) apps. */
public final class LoadDuoAppsTask implements Callable<List> {
    public final HomeActivity home;

    public LoadDuoAppsTask(HomeActivity home) {
        this.home = home;
    }

    @Override
    public List call() {
        return home.queryDuoApps();
    }
}
