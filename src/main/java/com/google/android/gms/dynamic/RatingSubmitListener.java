/*
 * Dialog button listener that passes the dialog and the button id unchanged to the home activity's
 * rating confirmation handler, keeping no other state.
 */
package com.google.android.gms.dynamic;

import android.content.DialogInterface;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Submit listener of the rating dialog. */
public final class RatingSubmitListener implements DialogInterface.OnClickListener {
    public final HomeActivity home;

    public RatingSubmitListener(HomeActivity home) {
        this.home = home;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        home.onRatingConfirmed(dialog, which);
    }
}
