/*
 * Forwards focus changes on a password field to the security fragment, which posts a keyboard task
 * for that field whether focus was gained or lost.
 */
package com.google.android.gms.dynamic;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/** Focus on the security settings' password field: shows the keyboard. */
public final class PasswordFocusListener implements View.OnFocusChangeListener {
    private final SecurityPreferenceFragment fragment;
    /**
     * The field the keyboard is meant for; the view argument is passed along separately.
     */
    private final AppCompatEditText input;

    public PasswordFocusListener(SecurityPreferenceFragment fragment, AppCompatEditText input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.fragment.onPasswordFocusChanged(this.input, view, hasFocus);
    }
}
