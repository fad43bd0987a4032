package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Item type 2 after the password: opens Quick access. */
public final class OpenQuickAccessAfterPasswordAction implements Runnable {
    public final HomeActivity home;

    public OpenQuickAccessAfterPasswordAction(HomeActivity a) {
        this.home = a;
    }

    @Override
    public void run() {
        home.showExploreWindow();
    }
}
