/*
 * Wraps HomeActivity.showContactsPanel in a Runnable, so that opening the contacts panel can be
 * handed around and run later.
 */
package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Item type 9 (Contacts): shows the contacts panel. */
public final class ShowContactsAction implements Runnable {
    public final HomeActivity home;

    public ShowContactsAction(HomeActivity home) {
        this.home = home;
    }

    @Override
    public void run() {
        home.showContactsPanel();
    }
}
