package com.google.android.gms.dynamic;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatEditText;

/** OK button of a gd1 password prompt: checks the password for a password option. */
public final class PasswordOptionOkListener implements DialogInterface.OnClickListener {
    private final gd1 fragment;
    private final AppCompatEditText input;

    public PasswordOptionOkListener(gd1 fragment, AppCompatEditText input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.b(this.input, dialog, which);
    }
}
