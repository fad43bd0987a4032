/*
 * Wraps HomeActivity.applyIconPath as a Callable so that the icon path can be applied later,
 * wherever a Callable is accepted; call returns that method's Boolean unchanged.
 */
package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

import java.util.concurrent.Callable;

/** Task: stores the icon path on the pending item. */
public final class SetItemIconPathTask implements Callable<Boolean> {
    public final HomeActivity home;
    public final String iconPath;

    public SetItemIconPathTask(HomeActivity home, String iconPath) {
        this.home = home;
        this.iconPath = iconPath;
    }

    @Override
    public Boolean call() {
        return home.applyIconPath(iconPath);
    }
}
