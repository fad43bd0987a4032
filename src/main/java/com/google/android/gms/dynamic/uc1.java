package com.google.android.gms.dynamic;

import android.content.DialogInterface;

import androidx.preference.CheckBoxPreference;

/** Dismissal of gd1's password prompt for a password option: keeps or reverts it. */
public final class uc1 implements DialogInterface.OnDismissListener {
    private final gd1 a;
    private final CheckBoxPreference b;
    private final Boolean c;
    private final int d;

    public uc1(gd1 fragment, CheckBoxPreference preference, Boolean enabled, int mode) {
        this.a = fragment;
        this.b = preference;
        this.c = enabled;
        this.d = mode;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.a.a(this.b, this.c, this.d, dialog);
    }
}
