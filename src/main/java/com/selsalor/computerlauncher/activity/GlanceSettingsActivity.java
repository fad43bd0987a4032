/*
 * Hosts a single preference screen, built from the pref_glance XML resource, as the activity's
 * whole content.
 */
package com.selsalor.computerlauncher.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;

import com.tools.winlauncher.R;

/** The "life at a glance" settings of the start window. */
public class GlanceSettingsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment that already exists, so adding
        // it again would stack a second screen over the first.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Screen()).commit();
        }
    }

    /** The preferences of this screen. */
    public static class Screen extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.pref_glance, rootKey);
        }
    }
}
