package com.selsalor.computerlauncher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.dynamic.ItemPlace;
import com.google.android.gms.dynamic.LauncherItem;
import com.google.android.gms.dynamic.LauncherSetup;
import com.google.android.gms.dynamic.SettingsPreferenceProvider;
import com.selsalor.computerlauncher.customview.WindowSettingView;
import com.tools.winlauncher.R;

/** The first-start screen: its button ends the first start and opens the home screen. */
public class FirstLoadActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_load);
        findViewById(R.id.first_load_start).setOnClickListener(v -> {
            SettingsPreferenceProvider.getInstance().putBoolean(R.string.pref_key__first_start, false);
            // The first start puts the special items on the desktop: This PC, Quick access, Recycle Bin,
            // Documents, Recent apps and Work apps (item types 5, 2, 3, 1, 6 and 13).
            int[] types = {5, 2, 3, 1, 6, 13};
            int[] labels = {R.string.panel_this_pc, R.string.panel_quick_access, R.string.item_recycle_bin,
                    R.string.panel_documents, R.string.recent_app, R.string.duo_app};
            for (int i = 0; i < types.length; i++) {
                LauncherItem item = WindowSettingView.action(types[i], getString(labels[i]));
                item.x = i / 5;
                item.y = i % 5;
                LauncherSetup.getItemStore().addItem(item, 0, ItemPlace.Desktop);
            }
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        });
    }
}
