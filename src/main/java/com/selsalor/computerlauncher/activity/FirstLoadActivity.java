package com.selsalor.computerlauncher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.dynamic.xi1;
import com.tools.winlauncher.R;

/** The first-start screen: its button ends the first start and opens the home screen. */
public class FirstLoadActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_load);
        findViewById(R.id.first_load_start).setOnClickListener(v -> {
            xi1.B().b(R.string.pref_key__first_start, false);
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        });
    }
}
