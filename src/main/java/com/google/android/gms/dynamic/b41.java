package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Item type 4 after the password: opens the item's folder. */
public final class b41 implements Runnable {
    public final HomeActivity a;
    public final LauncherItem b;

    public b41(HomeActivity a, LauncherItem b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        a.openItemPathInExplorer(b);
    }
}
