/*
 * Plain dialog plus a mutable builder whose public fields hold the texts, the dialog itself and
 * the three callbacks that the rating button listeners call.
 */
package com.google.android.gms.dynamic;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/** The rating dialog; its Builder holds its texts and listeners (HomeActivity.showRatingDialog fills them). */
public class RatingDialog extends Dialog {
    public RatingDialog(Context context) {
        super(context);
    }

    public static final class Builder {
        public final Context context;
        /**
         * Null until assigned; the button listeners pass it to their callbacks, and the submit
         * listener dismisses it.
         */
        public RatingDialog dialog;
        public CharSequence title, message, submitText, cancelText;
        public DialogInterface.OnClickListener submitListener, cancelListener;
        public DontShowAgainListener dontShowAgainListener;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
