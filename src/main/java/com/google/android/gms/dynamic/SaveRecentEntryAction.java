package com.google.android.gms.dynamic;

import io.reactivex.functions.Action;

/** Background action after a launch: saves the recent entry. */
public final class SaveRecentEntryAction implements Action {
    public final RecentApp recentEntry;

    public SaveRecentEntryAction(RecentApp recentEntry) {
        this.recentEntry = recentEntry;
    }

    @Override
    public void run() {
        LauncherSetup.getItemStore().saveRecentApp(recentEntry);
    }
}
