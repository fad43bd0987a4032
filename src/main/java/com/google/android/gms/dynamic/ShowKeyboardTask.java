package com.google.android.gms.dynamic;

import androidx.appcompat.widget.AppCompatEditText;

/** Posted by the security settings to show the keyboard for a password field. */
public final class ShowKeyboardTask implements Runnable {
    private final SecurityPreferenceFragment fragment;
    private final AppCompatEditText input;

    public ShowKeyboardTask(SecurityPreferenceFragment fragment, AppCompatEditText input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public void run() {
        this.fragment.showKeyboard(this.input);
    }
}
