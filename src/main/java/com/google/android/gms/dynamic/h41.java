package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Applies the desktop options from the settings. */
public final class h41 implements Runnable {
    public final HomeActivity a;
    public final SettingsPreferenceProvider b;

    public h41(HomeActivity a, SettingsPreferenceProvider b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        a.onSettingsChanged(b);
    }
}
