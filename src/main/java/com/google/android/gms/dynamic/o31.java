package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Contact item with another action: starts its intent. */
public final class o31 implements Runnable {
    public final HomeActivity a;
    public final LauncherItem b;

    public o31(HomeActivity a, LauncherItem b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        a.startShortcutIntent(b);
    }
}
