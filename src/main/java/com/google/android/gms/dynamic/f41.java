package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;
import io.reactivex.functions.Action;

/** Completion after a launch: refreshes the start window. */
public final class f41 implements Action {
    public final HomeActivity a;

    public f41(HomeActivity a) {
        this.a = a;
    }

    @Override
    public void run() {
        a.refreshSettingWindow();
    }
}
