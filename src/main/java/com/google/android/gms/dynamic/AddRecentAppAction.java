/*
 * RxJava Action that, when run, gives its stored app to the home activity's addRecentApp. Both
 * references are fixed at construction, so the action can run later on any scheduler.
 */
package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;
import io.reactivex.functions.Action;

/** Background action after a launch: records the recent app. */
public final class AddRecentAppAction implements Action {
    public final HomeActivity home;
    public final AppInfo app;

    public AddRecentAppAction(HomeActivity home, AppInfo app) {
        this.home = home;
        this.app = app;
    }

    @Override
    public void run() {
        home.addRecentApp(app);
    }
}
