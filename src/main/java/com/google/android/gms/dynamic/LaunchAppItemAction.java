package com.google.android.gms.dynamic;

import android.view.View;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Launches an app item after its click animation. */
public final class LaunchAppItemAction implements Runnable {
    public final HomeActivity home;
    public final View view;
    public final LauncherItem item;

    public LaunchAppItemAction(HomeActivity a, View b, LauncherItem c) {
        this.home = a;
        this.view = b;
        this.item = c;
    }

    @Override
    public void run() {
        home.launchItem(view, item);
    }
}
