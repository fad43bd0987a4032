package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Item type 3 after the password: opens the Recycle Bin path. */
public final class OpenRecycleBinAfterPasswordAction implements Runnable {
    public final HomeActivity home;
    public final String path;

    public OpenRecycleBinAfterPasswordAction(HomeActivity a, String b) {
        this.home = a;
        this.path = b;
    }

    @Override
    public void run() {
        home.showExplorePath(path);
    }
}
