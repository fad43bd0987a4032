package com.google.android.gms.dynamic;

import android.content.DialogInterface;

/** Cancel button of gd1's set-password dialog. */
public final class pc1 implements DialogInterface.OnClickListener {
    public static final pc1 b = new pc1();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        gd1.a(dialog, which);
    }
}
