package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;
import io.reactivex.functions.Action;

/** Background action: hides the app. */
public final class HideAppAction implements Action {
    public final HomeActivity home;
    public final AppInfo app;

    public HideAppAction(HomeActivity a, AppInfo b) {
        this.home = a;
        this.app = b;
    }

    @Override
    public void run() {
        home.hideApp(app);
    }
}
