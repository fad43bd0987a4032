package com.google.android.gms.dynamic;

import android.content.DialogInterface;

import androidx.preference.CheckBoxPreference;

/** Dismissal of gd1's password prompt for a fingerprint option: keeps or reverts it. */
public final class sc1 implements DialogInterface.OnDismissListener {
    private final gd1 a;
    private final int b;
    private final CheckBoxPreference c;

    public sc1(gd1 fragment, int mode, CheckBoxPreference preference) {
        this.a = fragment;
        this.b = mode;
        this.c = preference;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.a.a(this.b, this.c, dialog);
    }
}
