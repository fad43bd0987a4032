/*
 * RxJava Action that calls the home activity's refreshSettingWindow when run, on whatever
 * scheduler the chain running it uses.
 */
package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;
import io.reactivex.functions.Action;

/** Completion after a launch: refreshes the start window. */
public final class RefreshSettingWindowAction implements Action {
    public final HomeActivity home;

    public RefreshSettingWindowAction(HomeActivity home) {
        this.home = home;
    }

    @Override
    public void run() {
        home.refreshSettingWindow();
    }
}
