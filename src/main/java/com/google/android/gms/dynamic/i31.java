package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;
import io.reactivex.functions.Action;

/** Background action after a launch: records the recent app. */
public final class i31 implements Action {
    public final HomeActivity a;
    public final AppInfo b;

    public i31(HomeActivity a, AppInfo b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        a.addRecentApp(b);
    }
}
