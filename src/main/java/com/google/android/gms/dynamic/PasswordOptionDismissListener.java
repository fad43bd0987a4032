package com.google.android.gms.dynamic;

import android.content.DialogInterface;

import androidx.preference.CheckBoxPreference;

/** Dismissal of gd1's password prompt for a password option: keeps or reverts it. */
public final class PasswordOptionDismissListener implements DialogInterface.OnDismissListener {
    private final gd1 fragment;
    private final CheckBoxPreference preference;
    private final Boolean enabled;
    private final int mode;

    public PasswordOptionDismissListener(gd1 fragment, CheckBoxPreference preference, Boolean enabled, int mode) {
        this.fragment = fragment;
        this.preference = preference;
        this.enabled = enabled;
        this.mode = mode;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.fragment.a(this.preference, this.enabled, this.mode, dialog);
    }
}
