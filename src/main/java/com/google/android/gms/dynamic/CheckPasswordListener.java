package com.google.android.gms.dynamic;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatEditText;

/** OK button of the security settings' password prompt for a password or fingerprint option: checks the password. */
public final class CheckPasswordListener implements DialogInterface.OnClickListener {
    private final SecurityPreferenceFragment fragment;
    private final AppCompatEditText input;

    public CheckPasswordListener(SecurityPreferenceFragment fragment, AppCompatEditText input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.checkPassword(this.input, dialog, which);
    }
}
