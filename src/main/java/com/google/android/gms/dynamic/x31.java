package com.google.android.gms.dynamic;

import android.view.View;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Launches an app item after its click animation. */
public final class x31 implements Runnable {
    public final HomeActivity a;
    public final View b;
    public final LauncherItem c;

    public x31(HomeActivity a, View b, LauncherItem c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        a.launchItem(b, c);
    }
}
