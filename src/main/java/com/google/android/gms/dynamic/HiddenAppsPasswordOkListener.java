package com.google.android.gms.dynamic;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatEditText;

/** OK button of a security-settings password prompt: opens hidden apps when the password matches. */
public final class HiddenAppsPasswordOkListener implements DialogInterface.OnClickListener {
    private final SecurityPreferenceFragment fragment;
    private final AppCompatEditText input;

    public HiddenAppsPasswordOkListener(SecurityPreferenceFragment fragment, AppCompatEditText input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.openHiddenAppsIfPasswordMatches(this.input, dialog, which);
    }
}
