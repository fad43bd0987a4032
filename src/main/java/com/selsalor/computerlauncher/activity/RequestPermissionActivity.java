/*
 * Reads the intent action and acts on it. For the call action it asks for CALL_PHONE and finishes
 * once the answer arrives. For the notification action it opens the notification listener settings
 * and finishes at once. Any other action just finishes.
 */
package com.selsalor.computerlauncher.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

/** Asks for the phone-call permission or opens the notification-access settings, then finishes. */
public class RequestPermissionActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String action = getIntent().getAction();
        if ("INTENT_EXTRA_CALL_PHONE_PERMISSION".equals(action)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
            // Returning keeps the activity alive until onRequestPermissionsResult, since finishing
            // here would close it underneath the permission dialog.
            return;
        }
        if ("INTENT_EXTRA_GRANT_NOTIFICATION_PERMISSION".equals(action)) {
            startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        }
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The grant results are not read, and the activity finishes whatever the user chose.
        finish();
    }
}
