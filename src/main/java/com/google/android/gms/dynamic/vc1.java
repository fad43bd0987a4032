package com.google.android.gms.dynamic;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/** Focus on gd1's password field: shows the keyboard. */
public final class vc1 implements View.OnFocusChangeListener {
    private final gd1 a;
    private final AppCompatEditText b;

    public vc1(gd1 fragment, AppCompatEditText input) {
        this.a = fragment;
        this.b = input;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.a.a(this.b, view, hasFocus);
    }
}
