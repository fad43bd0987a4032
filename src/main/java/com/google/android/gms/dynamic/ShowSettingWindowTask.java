package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Item type 11 (Start settings): shows the settings page of the start window. */
public final class ShowSettingWindowTask implements Runnable {
    public final HomeActivity home;

    public ShowSettingWindowTask(HomeActivity home) {
        this.home = home;
    }

    @Override
    public void run() {
        home.showSettingWindow();
    }
}
