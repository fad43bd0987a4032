package com.google.android.gms.dynamic;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatEditText;

/** OK button of a gd1 password prompt: opens hidden apps when the password matches. */
public final class HiddenAppsPasswordOkListener implements DialogInterface.OnClickListener {
    private final gd1 fragment;
    private final AppCompatEditText input;

    public HiddenAppsPasswordOkListener(gd1 fragment, AppCompatEditText input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.c(this.input, dialog, which);
    }
}
