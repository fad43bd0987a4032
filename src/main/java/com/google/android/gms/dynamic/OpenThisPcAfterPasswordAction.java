package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Item type 5 after the password: opens This PC. */
public final class OpenThisPcAfterPasswordAction implements Runnable {
    public final HomeActivity home;

    public OpenThisPcAfterPasswordAction(HomeActivity a) {
        this.home = a;
    }

    @Override
    public void run() {
        home.showThisPcWindow();
    }
}
