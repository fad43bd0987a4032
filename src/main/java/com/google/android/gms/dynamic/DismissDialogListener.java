package com.google.android.gms.dynamic;

import android.content.DialogInterface;

/** Cancel button of the security settings' password dialogs: closes the dialog. */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SecurityPreferenceFragment.dismissDialog(dialog, which);
    }
}
