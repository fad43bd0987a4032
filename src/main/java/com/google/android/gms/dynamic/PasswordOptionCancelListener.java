package com.google.android.gms.dynamic;

import android.content.DialogInterface;

/** Cancel button of the security settings' password dialog for a password option. */
public final class PasswordOptionCancelListener implements DialogInterface.OnClickListener {
    public static final PasswordOptionCancelListener INSTANCE = new PasswordOptionCancelListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SecurityPreferenceFragment.dismissPasswordOptionDialog(dialog, which);
    }
}
