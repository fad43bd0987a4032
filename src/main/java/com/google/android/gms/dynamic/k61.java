package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Item type 11 (Start settings): shows the settings page of the start window. */
public final class k61 implements Runnable {
    public final HomeActivity a;

    public k61(HomeActivity a) {
        this.a = a;
    }

    @Override
    public void run() {
        a.showSettingWindow();
    }
}
