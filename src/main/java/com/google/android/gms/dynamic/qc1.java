package com.google.android.gms.dynamic;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatEditText;

/** OK button of gd1's set/change password dialog. */
public final class qc1 implements DialogInterface.OnClickListener {
    private final gd1 a;
    private final int b;
    private final AppCompatEditText c;
    private final AppCompatEditText d;
    private final AppCompatEditText e;

    public qc1(gd1 fragment, int mode, AppCompatEditText newPassword, AppCompatEditText confirmation, AppCompatEditText oldPassword) {
        this.a = fragment;
        this.b = mode;
        this.c = newPassword;
        this.d = confirmation;
        this.e = oldPassword;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.a.a(this.b, this.c, this.d, this.e, dialog, which);
    }
}
