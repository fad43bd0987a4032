package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Item type 9 (Contacts): shows the contacts panel. */
public final class t41 implements Runnable {
    public final HomeActivity a;

    public t41(HomeActivity a) {
        this.a = a;
    }

    @Override
    public void run() {
        a.showContactsPanel();
    }
}
