/*
 * Builds the settings screen by adding the task bar preference fragment and the security
 * preference fragment to their two containers in activity_main_settings.
 */
package com.selsalor.computerlauncher.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.dynamic.SecurityPreferenceFragment;
import com.google.android.gms.dynamic.TaskBarPreferenceFragment;
import com.tools.winlauncher.R;

/** The launcher's settings: the task bar screen above the security screen. */
public class MainSettingsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_settings);
        // This runs only on a fresh start, because after recreation the fragment manager restores
        // both fragments itself and adding them again would stack duplicates; commitNow attaches
        // them before onCreate returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.settings_task_bar, new TaskBarPreferenceFragment())
                    .add(R.id.settings_secure, new SecurityPreferenceFragment())
                    .commitNow();
        }
    }
}
