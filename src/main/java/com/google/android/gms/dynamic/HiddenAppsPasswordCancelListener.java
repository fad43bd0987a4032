package com.google.android.gms.dynamic;

import android.content.DialogInterface;

/** Cancel button of the security settings' hidden-apps password dialog. */
public final class HiddenAppsPasswordCancelListener implements DialogInterface.OnClickListener {
    public static final HiddenAppsPasswordCancelListener INSTANCE = new HiddenAppsPasswordCancelListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SecurityPreferenceFragment.dismissHiddenAppsPasswordDialog(dialog, which);
    }
}
