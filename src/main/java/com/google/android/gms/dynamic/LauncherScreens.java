/*
 * Static opener for the launcher's screens; the settings screen is the only one.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.content.Intent;

import com.selsalor.computerlauncher.activity.MainSettingsActivity;

/** Opens the launcher's own screens. */
public final class LauncherScreens {
    public enum Screen {
        LauncherSettings
    }

    public static void open(Screen screen, Context context) {
        if (screen == Screen.LauncherSettings) {
            // The new-task flag lets a non-activity context start the activity.
            context.startActivity(new Intent(context, MainSettingsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
