package com.google.android.gms.dynamic;

import android.content.DialogInterface;

/** Cancel button of the security settings' password dialog for a fingerprint option. */
public final class FingerprintPasswordCancelListener implements DialogInterface.OnClickListener {
    public static final FingerprintPasswordCancelListener INSTANCE = new FingerprintPasswordCancelListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SecurityPreferenceFragment.dismissFingerprintPasswordDialog(dialog, which);
    }
}
