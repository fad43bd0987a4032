package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Item type 4 after the password: opens the item's folder. */
public final class OpenItemFolderAfterPasswordAction implements Runnable {
    public final HomeActivity home;
    public final LauncherItem item;

    public OpenItemFolderAfterPasswordAction(HomeActivity a, LauncherItem b) {
        this.home = a;
        this.item = b;
    }

    @Override
    public void run() {
        home.openItemPathInExplorer(item);
    }
}
