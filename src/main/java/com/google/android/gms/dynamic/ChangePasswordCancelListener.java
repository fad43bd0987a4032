package com.google.android.gms.dynamic;

import android.content.DialogInterface;

/** Cancel button of the security settings' set-password dialog. */
public final class ChangePasswordCancelListener implements DialogInterface.OnClickListener {
    public static final ChangePasswordCancelListener INSTANCE = new ChangePasswordCancelListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SecurityPreferenceFragment.dismissSetPasswordDialog(dialog, which);
    }
}
