/*
 * Runnable that opens the main settings through the home activity, on whatever thread runs it.
 */
package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Item type 0 (Settings): opens the main settings. */
public final class OpenMainSettingsAction implements Runnable {
    public final HomeActivity home;

    public OpenMainSettingsAction(HomeActivity home) {
        this.home = home;
    }

    @Override
    public void run() {
        home.openMainSettings();
    }
}
