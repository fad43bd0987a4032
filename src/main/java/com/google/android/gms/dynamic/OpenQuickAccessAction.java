package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Item type 2, unlocked or after the password: opens Quick access. */
public final class OpenQuickAccessAction implements Runnable {
    public final HomeActivity home;

    public OpenQuickAccessAction(HomeActivity home) {
        this.home = home;
    }

    @Override
    public void run() {
        home.openExploreWindow();
    }
}
