/*
 * Runnable that defers a launch: run() hands the view and item given at construction to
 * HomeActivity.launchItem.
 */
package com.google.android.gms.dynamic;

import android.view.View;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Launches an app item after its click animation. */
public final class LaunchAppItemAction implements Runnable {
    public final HomeActivity home;
    public final View view;
    public final LauncherItem item;

    public LaunchAppItemAction(HomeActivity home, View view, LauncherItem item) {
        this.home = home;
        this.view = view;
        this.item = item;
    }

    @Override
    public void run() {
        home.launchItem(view, item);
    }
}
