/*
 * Holds a home activity and a settings provider from construction, so a later run() passes those
 * same settings to onSettingsChanged on that activity.
 */
package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Applies the desktop options from the settings. */
public final class ApplyDesktopOptionsAction implements Runnable {
    public final HomeActivity home;
    public final SettingsPreferenceProvider settings;

    public ApplyDesktopOptionsAction(HomeActivity home, SettingsPreferenceProvider settings) {
        this.home = home;
        this.settings = settings;
    }

    @Override
    public void run() {
        home.onSettingsChanged(settings);
    }
}
