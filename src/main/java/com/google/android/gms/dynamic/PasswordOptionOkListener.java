package com.google.android.gms.dynamic;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatEditText;

/** OK button of a security-settings password prompt: checks the password for a password option. */
public final class PasswordOptionOkListener implements DialogInterface.OnClickListener {
    private final SecurityPreferenceFragment fragment;
    private final AppCompatEditText input;

    public PasswordOptionOkListener(SecurityPreferenceFragment fragment, AppCompatEditText input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.checkPasswordForPasswordOption(this.input, dialog, which);
    }
}
