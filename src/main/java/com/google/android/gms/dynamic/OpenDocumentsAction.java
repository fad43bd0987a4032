package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Item type 1 (Documents): opens the Documents folder behind the lock. */
public final class OpenDocumentsAction implements Runnable {
    public final HomeActivity home;

    public OpenDocumentsAction(HomeActivity home) {
        this.home = home;
    }

    @Override
    public void run() {
        home.openDocumentsFolder();
    }
}
