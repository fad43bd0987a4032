package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Shows the rating dialog when it is due. */
public final class r41 implements Runnable {
    public final HomeActivity a;

    public r41(HomeActivity a) {
        this.a = a;
    }

    @Override
    public void run() {
        a.maybeShowRatingDialog();
    }
}
