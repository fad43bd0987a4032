/*
 * Checks that a string flag keyed "color" with default "blue" is read from shared preferences,
 * from a Bundle and from a JSON object, and that each source falls back to the default when it has
 * no usable value.
 */
package com.google.android.gms.dynamic;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StringFlagConfigTest {
    private final StringFlagConfig flag = new StringFlagConfig(1, "color", "blue");

    @Test
    public void readsPreferences() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("flags", Context.MODE_PRIVATE);
        assertEquals("blue", flag.readFromPreferences(prefs));
        prefs.edit().putString("color", "red").commit();
        assertEquals("red", flag.readFromPreferences(prefs));
    }

    @Test
    public void readsBundleUnderPrefixedKey() {
        Bundle bundle = new Bundle();
        bundle.putString("color", "green");
        // A Bundle entry under the plain "color" key is not read, so the default "blue" still
        // comes back. Only the prefixed key set below counts.
        assertEquals("blue", flag.readFromBundle(bundle));
        bundle.putString("com.google.android.gms.ads.flag.color", "red");
        assertEquals("red", flag.readFromBundle(bundle));
    }

    @Test
    public void readsJsonWithDefaultWhenAbsentOrNull() throws Exception {
        assertEquals("red", flag.readFromJson(new JSONObject("{\"color\":\"red\"}")));
        assertEquals("blue", flag.readFromJson(new JSONObject("{}")));
        // An explicit JSON null is treated the same as a missing key, so the default comes back
        // instead of null or the string "null".
        assertEquals("blue", flag.readFromJson(new JSONObject("{\"color\":null}")));
    }
}
