package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Item type 5, unlocked or after the password: opens This PC. */
public final class OpenThisPcAction implements Runnable {
    public final HomeActivity home;

    public OpenThisPcAction(HomeActivity home) {
        this.home = home;
    }

    @Override
    public void run() {
        home.openThisPcWindow();
    }
}
