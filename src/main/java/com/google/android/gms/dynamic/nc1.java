package com.google.android.gms.dynamic;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatEditText;

/** OK button of a gd1 password prompt: checks the password for a password option. */
public final class nc1 implements DialogInterface.OnClickListener {
    private final gd1 a;
    private final AppCompatEditText b;

    public nc1(gd1 fragment, AppCompatEditText input) {
        this.a = fragment;
        this.b = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.a.b(this.b, dialog, which);
    }
}
