package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Item type 4, unlocked or after the password: opens the item's folder. */
public final class OpenItemFolderAction implements Runnable {
    public final HomeActivity home;
    public final LauncherItem item;

    public OpenItemFolderAction(HomeActivity home, LauncherItem item) {
        this.home = home;
        this.item = item;
    }

    @Override
    public void run() {
        home.openItemPath(item);
    }
}
