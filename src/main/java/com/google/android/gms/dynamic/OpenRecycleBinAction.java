package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Item type 3, unlocked or after the password: opens the Recycle Bin path. */
public final class OpenRecycleBinAction implements Runnable {
    public final HomeActivity home;
    public final String path;

    public OpenRecycleBinAction(HomeActivity home, String path) {
        this.home = home;
        this.path = path;
    }

    @Override
    public void run() {
        home.openExplorePath(path);
    }
}
