package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Item type 8 (Clean RAM): cleans memory and shows the result. */
public final class CleanRamAction implements Runnable {
    public final HomeActivity home;

    public CleanRamAction(HomeActivity home) {
        this.home = home;
    }

    @Override
    public void run() {
        home.cleanRam();
    }
}
