package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Contact item: starts its intent (a call, or any other intent it holds). */
public final class StartItemIntentAction implements Runnable {
    public final HomeActivity home;
    public final LauncherItem item;

    public StartItemIntentAction(HomeActivity home, LauncherItem item) {
        this.home = home;
        this.item = item;
    }

    @Override
    public void run() {
        home.startItemIntent(item);
    }
}
