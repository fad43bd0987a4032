/*
 * Stateless dialog button listener that passes the dialog and the button to the home activity's
 * static dismissDialog.
 */
package com.google.android.gms.dynamic;

import android.content.DialogInterface;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Cancel listener of the rating dialog: closes it. */
public final class RatingCancelListener implements DialogInterface.OnClickListener {
    /**
     * A single instance serves every dialog, since nothing is stored.
     */
    public static final RatingCancelListener INSTANCE = new RatingCancelListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        HomeActivity.dismissDialog(dialog, which);
    }
}
