package com.google.android.gms.dynamic;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatEditText;

/** OK button of a gd1 password prompt: opens hidden apps when the password matches. */
public final class rc1 implements DialogInterface.OnClickListener {
    private final gd1 a;
    private final AppCompatEditText b;

    public rc1(gd1 fragment, AppCompatEditText input) {
        this.a = fragment;
        this.b = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.a.c(this.b, dialog, which);
    }
}
