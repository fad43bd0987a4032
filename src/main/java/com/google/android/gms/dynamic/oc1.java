package com.google.android.gms.dynamic;

import androidx.appcompat.widget.AppCompatEditText;

/** Posted by gd1 to show the keyboard for a password field. */
public final class oc1 implements Runnable {
    private final gd1 a;
    private final AppCompatEditText b;

    public oc1(gd1 fragment, AppCompatEditText input) {
        this.a = fragment;
        this.b = input;
    }

    @Override
    public void run() {
        this.a.a(this.b);
    }
}
