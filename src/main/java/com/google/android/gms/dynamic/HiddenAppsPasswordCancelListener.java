package com.google.android.gms.dynamic;

import android.content.DialogInterface;

/** Cancel button of gd1's hidden-apps password dialog. */
public final class HiddenAppsPasswordCancelListener implements DialogInterface.OnClickListener {
    public static final HiddenAppsPasswordCancelListener INSTANCE = new HiddenAppsPasswordCancelListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        gd1.b(dialog, which);
    }
}
