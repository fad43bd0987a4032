package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Item type 5 after the password: opens This PC. */
public final class t31 implements Runnable {
    public final HomeActivity a;

    public t31(HomeActivity a) {
        this.a = a;
    }

    @Override
    public void run() {
        a.showThisPcWindow();
    }
}
