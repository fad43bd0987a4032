package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Contact item with another action: starts its intent. */
public final class StartContactIntentAction implements Runnable {
    public final HomeActivity home;
    public final LauncherItem item;

    public StartContactIntentAction(HomeActivity a, LauncherItem b) {
        this.home = a;
        this.item = b;
    }

    @Override
    public void run() {
        home.startShortcutIntent(item);
    }
}
