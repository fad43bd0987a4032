/*
 * Positive-button listener of the set/change password dialog. It holds no logic of its own and
 * passes the mode, the new, confirmation and old password fields, the dialog and the clicked
 * button to SecurityPreferenceFragment.savePassword. All values are captured when the dialog is
 * built, so they refer to that dialog's inputs.
 */
package com.google.android.gms.dynamic;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatEditText;

/** OK button of the security settings' set/change password dialog. */
public final class ChangePasswordOkListener implements DialogInterface.OnClickListener {
    private final SecurityPreferenceFragment fragment;
    /**
     * Passed through unchanged; its meaning is decided in savePassword.
     */
    private final int mode;
    private final AppCompatEditText newPasswordInput;
    private final AppCompatEditText confirmPasswordInput;
    private final AppCompatEditText oldPasswordInput;

    /**
     * Arguments go to savePassword in the same order: new, confirmation, old.
     */
    public ChangePasswordOkListener(SecurityPreferenceFragment fragment, int mode, AppCompatEditText newPassword, AppCompatEditText confirmation, AppCompatEditText oldPassword) {
        this.fragment = fragment;
        this.mode = mode;
        this.newPasswordInput = newPassword;
        this.confirmPasswordInput = confirmation;
        this.oldPasswordInput = oldPassword;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.savePassword(this.mode, this.newPasswordInput, this.confirmPasswordInput, this.oldPasswordInput, dialog, which);
    }
}
