package com.google.android.gms.dynamic;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/** Focus on gd1's password field: shows the keyboard. */
public final class PasswordFocusListener implements View.OnFocusChangeListener {
    private final gd1 fragment;
    private final AppCompatEditText input;

    public PasswordFocusListener(gd1 fragment, AppCompatEditText input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.fragment.a(this.input, view, hasFocus);
    }
}
