package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Item type 3, unlocked or after the password: opens the Recycle Bin path. */
public final class OpenRecycleBinAction implements Runnable {
    public final HomeActivity home;
    public final String path;

    public OpenRecycleBinAction(HomeActivity a, String b) {
        this.home = a;
        this.path = b;
    }

    @Override
    public void run() {
        home.openExplorePath(path);
    }
}
