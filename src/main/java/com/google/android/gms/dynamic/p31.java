package com.google.android.gms.dynamic;

import io.reactivex.functions.Action;

/** Background action after a launch: saves the recent entry. */
public final class p31 implements Action {
    public final RecentApp a;

    public p31(RecentApp a) {
        this.a = a;
    }

    @Override
    public void run() {
        LauncherSetup.getItemStore().saveRecentApp(a);
    }
}
