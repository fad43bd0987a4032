package com.google.android.gms.dynamic;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/** The rating dialog; ll1.a holds its texts and listeners (HomeActivity.showRatingDialog fills them). */
public class ll1 extends Dialog {
    public ll1(Context context) {
        super(context);
    }

    public static final class a {
        public final Context a;
        public ll1 b;
        public CharSequence c, d, e, f;
        public DialogInterface.OnClickListener g, h;
        public we1 i;

        public a(Context a) {
            this.a = a;
        }
    }
}
