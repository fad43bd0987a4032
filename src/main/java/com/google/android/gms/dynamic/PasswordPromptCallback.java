package com.google.android.gms.dynamic;

import android.view.View;

/** Callback of the password prompt: runs the action for the code once the password matched. */
public interface PasswordPromptCallback {
    void onPasswordConfirmed(LauncherItem item, View view, int code);
}
