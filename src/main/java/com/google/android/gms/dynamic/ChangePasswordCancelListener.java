package com.google.android.gms.dynamic;

import android.content.DialogInterface;

/** Cancel button of gd1's set-password dialog. */
public final class ChangePasswordCancelListener implements DialogInterface.OnClickListener {
    public static final ChangePasswordCancelListener INSTANCE = new ChangePasswordCancelListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        gd1.a(dialog, which);
    }
}
