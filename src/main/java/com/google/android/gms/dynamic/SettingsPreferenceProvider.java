package com.google.android.gms.dynamic;

import android.content.Context;
import android.text.TextUtils;

import com.selsalor.computerlauncher.AppObject;
import com.tools.winlauncher.R;

import java.util.ArrayList;
import java.util.Arrays;

/** The launcher's settings. */
public class SettingsPreferenceProvider extends PreferenceProvider {
    private static SettingsPreferenceProvider instance;

    public SettingsPreferenceProvider(Context context) {
        super(context);
    }

    /** The shared settings of the running application (a new application, as in each test, gets new ones). */
    public static SettingsPreferenceProvider getInstance() {
        if (instance == null || instance.context != AppObject.instance) {
            instance = new SettingsPreferenceProvider(AppObject.instance);
        }
        return instance;
    }

    /** Sets the flag that stops the rating prompt. */
    public void markRatingRequested() {
        preferences.edit().putBoolean("RATING_REQUEST", true).apply();
    }

    public String getPassword() {
        return getString(R.string.pref_pass_word_save, "");
    }

    public Boolean isHiddenAppsPasswordEnabled() {
        return getBoolean(R.string.pref_enable_pass_word_hide, false);
    }

    public Boolean isHiddenAppsFingerprintEnabled() {
        return getBoolean(R.string.pref_enable_finger_print_hide, false);
    }

    /** True when blur and the background capture are off. */
    public boolean isBlurDisabled() {
        return getBoolean(R.string.pref_key__disable_blur, false);
    }

    /** Requested orientation: -1 unspecified, 0 landscape, 1 portrait (a list preference, so stored as text). */
    public int getOrientation() {
        return Integer.parseInt(getString(R.string.pref_key__orientation, "-1"));
    }

    public int getHomePage() {
        return getInt(R.string.pref_key__desktop_current_position, 0);
    }

    /** Whether the desktop is locked against editing. */
    public boolean isDesktopLocked() {
        return getBoolean(R.string.pref_key__desktop_lock, false);
    }

    /** Whether a long press vibrates. */
    public boolean isGestureFeedbackEnabled() {
        return getBoolean(R.string.pref_key__gesture_feedback, false);
    }

    /** Hidden apps, as ComponentName strings. */
    public ArrayList<String> getHiddenApps() {
        String saved = getString(R.string.pref_key__hidden_apps, "");
        return TextUtils.isEmpty(saved) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(saved.split("%%%")));
    }

    public void setHiddenApps(ArrayList<String> hidden) {
        putString(R.string.pref_key__hidden_apps, TextUtils.join("%%%", hidden));
    }
}
