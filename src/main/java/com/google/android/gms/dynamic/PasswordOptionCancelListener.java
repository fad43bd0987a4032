package com.google.android.gms.dynamic;

import android.content.DialogInterface;

/** Cancel button of gd1's password dialog for a password option. */
public final class PasswordOptionCancelListener implements DialogInterface.OnClickListener {
    public static final PasswordOptionCancelListener INSTANCE = new PasswordOptionCancelListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        gd1.d(dialog, which);
    }
}
