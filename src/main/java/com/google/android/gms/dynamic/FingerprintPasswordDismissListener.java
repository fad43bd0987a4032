/*
 * Dismiss listener of the password prompt shown for a fingerprint option. On any dismissal it
 * passes the mode, the checkbox and the dialog to
 * SecurityPreferenceFragment.onFingerprintPasswordDialogDismissed, which decides whether the
 * option stays checked.
 */
package com.google.android.gms.dynamic;

import android.content.DialogInterface;

import androidx.preference.CheckBoxPreference;

/** Dismissal of the security settings' password prompt for a fingerprint option: keeps or reverts it. */
public final class FingerprintPasswordDismissListener implements DialogInterface.OnDismissListener {
    private final SecurityPreferenceFragment fragment;
    private final int mode;
    private final CheckBoxPreference preference;

    public FingerprintPasswordDismissListener(SecurityPreferenceFragment fragment, int mode, CheckBoxPreference preference) {
        this.fragment = fragment;
        this.mode = mode;
        this.preference = preference;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.fragment.onFingerprintPasswordDialogDismissed(this.mode, this.preference, dialog);
    }
}
