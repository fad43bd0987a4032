package com.google.android.gms.dynamic;

import android.content.Context;
import android.content.Intent;

import com.selsalor.computerlauncher.activity.MainSettingsActivity;

/** Opens the launcher's own screens. */
public final class qj1 {
    public enum a {
        LauncherSettings
    }

    public static void a(a screen, Context context) {
        if (screen == a.LauncherSettings) {
            context.startActivity(new Intent(context, MainSettingsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
