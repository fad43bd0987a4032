/*
 * Submit button handler that dismisses the builder's dialog and then calls the submit listener
 * with BUTTON_POSITIVE.
 */
package com.google.android.gms.dynamic;

import android.content.DialogInterface;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatCheckBox;

/** Submit button of the rating dialog: closes it and runs the submit listener. */
public final class RatingDialogSubmitClickListener implements View.OnClickListener {
    public final RatingDialog.Builder builder;

    public RatingDialogSubmitClickListener(RatingDialog.Builder a, RatingBar rating, AppCompatCheckBox showAgain) {
        this.builder = a;
    }

    @Override
    public void onClick(View v) {
        // Dismiss comes first, so the submit callback receives an already dismissed dialog;
        // builder.dialog must be set before any click.
        builder.dialog.dismiss();
        builder.submitListener.onClick(builder.dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
