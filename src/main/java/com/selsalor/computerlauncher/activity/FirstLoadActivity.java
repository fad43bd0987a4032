package com.selsalor.computerlauncher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.dynamic.ag1;
import com.google.android.gms.dynamic.ah1;
import com.google.android.gms.dynamic.fj1;
import com.google.android.gms.dynamic.xi1;
import com.selsalor.computerlauncher.customview.WindowSettingView;
import com.tools.winlauncher.R;

/** The first-start screen: its button ends the first start and opens the home screen. */
public class FirstLoadActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_load);
        findViewById(R.id.first_load_start).setOnClickListener(v -> {
            xi1.B().b(R.string.pref_key__first_start, false);
            // The first start puts the special items on the desktop: This PC, Quick access, Recycle Bin,
            // Documents, Recent apps and Work apps (item types 5, 2, 3, 1, 6 and 13).
            int[] types = {5, 2, 3, 1, 6, 13};
            int[] labels = {R.string.panel_this_pc, R.string.panel_quick_access, R.string.item_recycle_bin,
                    R.string.panel_documents, R.string.recent_app, R.string.duo_app};
            for (int i = 0; i < types.length; i++) {
                ah1 item = WindowSettingView.action(types[i], getString(labels[i]));
                item.e = i / 5;
                item.f = i % 5;
                ag1.d().b(item, 0, fj1.Desktop);
            }
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        });
    }
}
