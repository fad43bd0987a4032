package com.google.android.gms.dynamic;

import androidx.appcompat.widget.AppCompatEditText;

/** Posted by gd1 to show the keyboard for a password field. */
public final class ShowKeyboardTask implements Runnable {
    private final gd1 fragment;
    private final AppCompatEditText input;

    public ShowKeyboardTask(gd1 fragment, AppCompatEditText input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public void run() {
        this.fragment.a(this.input);
    }
}
