package com.google.android.gms.dynamic;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatEditText;

/** OK button of a security-settings password prompt: checks the password for a fingerprint option. */
public final class FingerprintPasswordOkListener implements DialogInterface.OnClickListener {
    private final SecurityPreferenceFragment fragment;
    private final AppCompatEditText input;

    public FingerprintPasswordOkListener(SecurityPreferenceFragment fragment, AppCompatEditText input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.checkPasswordForFingerprintOption(this.input, dialog, which);
    }
}
