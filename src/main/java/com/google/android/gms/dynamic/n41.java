package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;
import io.reactivex.functions.Action;

/** Background action: hides the app. */
public final class n41 implements Action {
    public final HomeActivity a;
    public final AppInfo b;

    public n41(HomeActivity a, AppInfo b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        a.hideApp(b);
    }
}
