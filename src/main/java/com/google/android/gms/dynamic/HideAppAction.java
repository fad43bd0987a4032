/*
 * RxJava Action whose run() passes the AppInfo given at construction to HomeActivity.hideApp, on
 * whichever thread executes the action.
 */
package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;
import io.reactivex.functions.Action;

/** Background action: hides the app. */
public final class HideAppAction implements Action {
    public final HomeActivity home;
    public final AppInfo app;

    public HideAppAction(HomeActivity home, AppInfo app) {
        this.home = home;
        this.app = app;
    }

    @Override
    public void run() {
        home.hideApp(app);
    }
}
