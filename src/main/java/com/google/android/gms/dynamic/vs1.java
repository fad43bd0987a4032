package com.google.android.gms.dynamic;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/** Settings on SharedPreferences, keyed by string resources; an optional SharedPreferences replaces the default one. */
public class vs1 {
    public final SharedPreferences a;
    public final Context c;

    public vs1(Context context) {
        c = context.getApplicationContext();
        a = PreferenceManager.getDefaultSharedPreferences(c);
    }

    private SharedPreferences p(SharedPreferences[] prefs) {
        return prefs.length > 0 ? prefs[0] : a;
    }

    public Boolean a(int key, boolean def, SharedPreferences... prefs) {
        return p(prefs).getBoolean(c.getString(key), def);
    }

    public int a(int key, int def, SharedPreferences... prefs) {
        return p(prefs).getInt(c.getString(key), def);
    }

    public String a(int key, String def, SharedPreferences... prefs) {
        return p(prefs).getString(c.getString(key), def);
    }

    public void b(int key, String value, SharedPreferences... prefs) {
        p(prefs).edit().putString(c.getString(key), value).apply();
    }

    public void b(int key, boolean value, SharedPreferences... prefs) {
        p(prefs).edit().putBoolean(c.getString(key), value).apply();
    }

    public void c(int key, int value) {
        a.edit().putInt(c.getString(key), value).apply();
    }

    public boolean a(String key, boolean def) {
        return a.getBoolean(key, def);
    }

    public int a(String key, int def) {
        return a.getInt(key, def);
    }

    public void b(String key, String value) {
        a.edit().putString(key, value).apply();
    }
}
