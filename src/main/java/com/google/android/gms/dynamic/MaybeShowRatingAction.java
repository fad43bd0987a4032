package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Shows the rating dialog when it is due. */
public final class MaybeShowRatingAction implements Runnable {
    public final HomeActivity home;

    public MaybeShowRatingAction(HomeActivity home) {
        this.home = home;
    }

    @Override
    public void run() {
        home.maybeShowRatingDialog();
    }
}
