package com.google.android.gms.dynamic;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

/** A flag with a key and default value, read from preferences, a bundle or JSON (BaseFlagConfig). */
public abstract class BaseFlagConfig<T> {
    public final int version;
    public final String key;
    public final T defaultValue;

    public BaseFlagConfig(int version, String key, T defaultValue, Object unused) {
        this.version = version;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public abstract T readFromPreferences(SharedPreferences prefs);

    public abstract T readFromBundle(Bundle bundle);

    public abstract T readFromJson(JSONObject json);
}
