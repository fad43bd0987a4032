package com.google.android.gms.dynamic;

import android.content.DialogInterface;

import androidx.preference.CheckBoxPreference;

/** Dismissal of gd1's password prompt for a fingerprint option: keeps or reverts it. */
public final class FingerprintPasswordDismissListener implements DialogInterface.OnDismissListener {
    private final gd1 fragment;
    private final int mode;
    private final CheckBoxPreference preference;

    public FingerprintPasswordDismissListener(gd1 fragment, int mode, CheckBoxPreference preference) {
        this.fragment = fragment;
        this.mode = mode;
        this.preference = preference;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.fragment.a(this.mode, this.preference, dialog);
    }
}
