/*
 * Static helpers for the home screen: a numeric password prompt and a confirmation dialog, memory
 * figures, bitmaps of views and the wallpaper, permission and platform-version checks, a
 * locale-wrapped context and opening the store page. The methods share no state.
 */
package com.google.android.gms.dynamic;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.tools.winlauncher.R;

import java.util.Locale;

/** Dialogs, device checks and figures used by the home screen. */
public final class LauncherUtils {

    /** Asks for the password; when it equals the saved one, runs callback.onPasswordConfirmed(item, view, code). */
    public static void askPassword(LauncherItem item, View view, Context context, PasswordPromptCallback callback, int code) {
        EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        new AlertDialog.Builder(context).setTitle(R.string.password_prompt_title).setView(input)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    // The saved password is read when OK is pressed, not when the dialog opens; a
                    // null saved password never equals the entered text.
                    if (input.getText().toString().equals(SettingsPreferenceProvider.getInstance().getPassword())) {
                        callback.onPasswordConfirmed(item, view, code);
                    } else {
                        // A wrong entry only shows a toast; the dialog still closes and callback
                        // is not called.
                        Toast.makeText(context, R.string.password_prompt_wrong, Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /** Asks to confirm; OK runs callback.onClick(dialog, DialogAction.POSITIVE). */
    public static void showConfirmDialog(Context context, String title, String message, MaterialDialog.SingleButtonCallback callback) {
        // Builder fields are set directly; no callback is given for cancel, so only OK reaches
        // callback.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title = title;
        builder.content = message;
        builder.positiveText = context.getText(android.R.string.ok);
        builder.onPositiveCallback = callback;
        builder.setNegativeText(android.R.string.cancel);
        new MaterialDialog(builder).show();
    }

    /** Total (true) or available (false) memory in bytes. */
    public static long getMemoryBytes(boolean total, ActivityManager manager) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        // totalMem and availMem are in bytes, as filled in by ActivityManager.getMemoryInfo.
        return total ? info.totalMem : info.availMem;
    }

    public static String formatMemorySize(long bytes) {
        // From 1 GiB up the value is shown in GB with two decimals, below that as whole MB rounded
        // down: 1610612736 bytes gives "1.50 GB", 536870912 gives "512 MB".
        return bytes >= 1L << 30 ? String.format(Locale.US, "%.2f GB", bytes / (double) (1L << 30))
                : (bytes >> 20) + " MB";
    }

    public static Bitmap viewToBitmap(View view) {
        // The view must already be laid out; a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The wallpaper as a bitmap; a 1x1 one when it cannot be read (no permission, or no WallpaperManager). */
    public static Bitmap getWallpaperBitmap(Context context) {
        try {
            Drawable d = WallpaperManager.getInstance(context).getDrawable();
            // The max with 1 covers drawables with no intrinsic size, which report -1.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, d.getIntrinsicWidth()), Math.max(1, d.getIntrinsicHeight()),
                    Bitmap.Config.ARGB_8888);
            d.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            d.draw(new Canvas(bitmap));
            return bitmap;
        } catch (Throwable e) {
            // Catching Throwable means callers never need their own error handling here.
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
    }

    /** Notification access granted to this app. */
    public static boolean hasNotificationAccess(Context context) {
        // The package is listed once the user has enabled one of this app's notification listeners
        // in system settings.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public static boolean hasCallPhonePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Android 7+: other apps' processes are hidden in /proc (running services still listed before 8). */
    public static boolean areOtherProcessesHidden() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /** Android 8+: running services of other apps are hidden too. */
    public static boolean areRunningServicesHidden() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** The context in the language chosen in the settings ("pt-rBR" style codes carry a region). */
    public static Context withChosenLanguage(Context context) {
        String lang = new PreferenceProvider(context).getString(R.string.pref_key__language, "");
        // An empty setting keeps the system language.
        if (TextUtils.isEmpty(lang)) {
            return context;
        }
        Configuration conf = new Configuration(context.getResources().getConfiguration());
        // A code with "-r" is split into language and region: "pt-rBR" gives language "pt" and
        // region "BR"; any other code is used whole as the language.
        conf.setLocale(lang.contains("-r") ? new Locale(lang.substring(0, 2), lang.substring(4, 6)) : new Locale(lang));
        return context.createConfigurationContext(conf);
    }

    /** Opens the app's store page. */
    public static void openStorePage(Context context) {
        String id = context.getPackageName();
        try {
            // The store app is tried first through its market scheme; the new-task flag lets a
            // non-activity context start it.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // With no app for that scheme, the same page opens in a browser.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + id)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
