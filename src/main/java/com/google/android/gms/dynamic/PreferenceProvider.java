/*
 * Reads and writes settings whose keys are string resources resolved through the application
 * context, or raw strings for the overloads that take them. The varargs overloads use the first
 * SharedPreferences given and ignore any others; with none, they fall back to the default
 * preferences.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/** Settings on SharedPreferences, keyed by string resources; an optional SharedPreferences replaces the default one. */
public class PreferenceProvider {
    public final SharedPreferences preferences;
    public final Context context;

    public PreferenceProvider(Context context) {
        // Keeps the application context, so the provider holds no activity.
        this.context = context.getApplicationContext();
        preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    private SharedPreferences preferencesOrDefault(SharedPreferences[] prefs) {
        // Example: getInt(key, 5) with no extra argument reads the default preferences, and a
        // missing key returns 5.
        return prefs.length > 0 ? prefs[0] : preferences;
    }

    public Boolean getBoolean(int key, boolean def, SharedPreferences... prefs) {
        return preferencesOrDefault(prefs).getBoolean(context.getString(key), def);
    }

    public int getInt(int key, int def, SharedPreferences... prefs) {
        return preferencesOrDefault(prefs).getInt(context.getString(key), def);
    }

    public String getString(int key, String def, SharedPreferences... prefs) {
        return preferencesOrDefault(prefs).getString(context.getString(key), def);
    }

    public void putString(int key, String value, SharedPreferences... prefs) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the new value.
        preferencesOrDefault(prefs).edit().putString(context.getString(key), value).apply();
    }

    public void putBoolean(int key, boolean value, SharedPreferences... prefs) {
        preferencesOrDefault(prefs).edit().putBoolean(context.getString(key), value).apply();
    }

    /**
     * Takes no override argument, so it always writes the default preferences.
     */
    public void putInt(int key, int value) {
        preferences.edit().putInt(context.getString(key), value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    public int getInt(String key, int def) {
        return preferences.getInt(key, def);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
