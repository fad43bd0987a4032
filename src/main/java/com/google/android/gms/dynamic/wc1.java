package com.google.android.gms.dynamic;

import android.content.DialogInterface;

/** Cancel button of gd1's hidden-apps password dialog. */
public final class wc1 implements DialogInterface.OnClickListener {
    public static final wc1 b = new wc1();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        gd1.b(dialog, which);
    }
}
