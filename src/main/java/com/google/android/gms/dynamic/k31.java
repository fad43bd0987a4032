package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Item type 4, unlocked: opens the item's folder. */
public final class k31 implements Runnable {
    public final HomeActivity a;
    public final LauncherItem b;

    public k31(HomeActivity a, LauncherItem b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        a.openItemPath(b);
    }
}
