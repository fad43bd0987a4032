/*
 * Captures a checkbox, its stored value at click time and a mode, and hands them to the fragment
 * when the password prompt closes, however it closes.
 */
package com.google.android.gms.dynamic;

import android.content.DialogInterface;

import androidx.preference.CheckBoxPreference;

/** Dismissal of the security settings' password prompt for a password option: keeps or reverts it. */
public final class PasswordOptionDismissListener implements DialogInterface.OnDismissListener {
    private final SecurityPreferenceFragment fragment;
    private final CheckBoxPreference preference;
    /**
     * Unboxed by the fragment, which sets the box to its negation when no password was confirmed.
     */
    private final Boolean enabled;
    private final int mode;

    public PasswordOptionDismissListener(SecurityPreferenceFragment fragment, CheckBoxPreference preference, Boolean enabled, int mode) {
        this.fragment = fragment;
        this.preference = preference;
        this.enabled = enabled;
        this.mode = mode;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.fragment.onPasswordOptionDialogDismissed(this.preference, this.enabled, this.mode, dialog);
    }
}
