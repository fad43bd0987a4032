/*
 * Handles the rating dialog's cancel button by reading the checkbox and calling the builder's
 * callbacks; it does not dismiss the dialog itself.
 */
package com.google.android.gms.dynamic;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

/** Cancel button of the rating dialog: "don't show again" when checked, then the cancel listener. */
public final class RatingDialogCancelClickListener implements View.OnClickListener {
    public final RatingDialog.Builder builder;
    public final AppCompatCheckBox dontShowAgainBox;

    public RatingDialogCancelClickListener(RatingDialog.Builder builder, AppCompatCheckBox dontShowAgainBox) {
        this.builder = builder;
        this.dontShowAgainBox = dontShowAgainBox;
    }

    @Override
    public void onClick(View v) {
        // A ticked box needs a non-null dontShowAgainListener; the cancel listener runs after it
        // in every case, with BUTTON_NEGATIVE.
        if (dontShowAgainBox.isChecked()) {
            builder.dontShowAgainListener.onDontShowAgain();
        }
        builder.cancelListener.onClick(builder.dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
