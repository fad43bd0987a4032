/*
 * Reads a string flag from SharedPreferences, a Bundle or a JSON object. When the source lacks the
 * key, it falls back to the default given at construction.
 */
package com.google.android.gms.dynamic;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class StringFlagConfig extends BaseFlagConfig<String> {
    public StringFlagConfig(int version, String key, String defaultValue) {
        super(version, key, defaultValue, null);
    }

    @Override
    public final String readFromPreferences(SharedPreferences prefs) {
        return prefs.getString(this.key, this.defaultValue);
    }

    @Override
    public final String readFromBundle(Bundle bundle) {
        // String.valueOf turns a null key into "null". Both branches below build the same prefixed
        // name, so key "x" becomes the fixed prefix followed by x. An absent entry yields the
        // default, while an entry present but mapped to null yields null.
        String key = String.valueOf(this.key);
        return bundle.containsKey(key.length() != 0 ? "com.google.android.gms.ads.flag.".concat(key) : new String("com.google.android.gms.ads.flag.")) ? bundle.getString(key.length() != 0 ? "com.google.android.gms.ads.flag.".concat(key) : new String("com.google.android.gms.ads.flag.")) : this.defaultValue;
    }

    @Override
    public final String readFromJson(JSONObject json) {
        // The default comes back when the key is absent or its value is JSON null.
        return json.isNull(this.key) ? this.defaultValue : json.optString(this.key);
    }
}
