/*
 * Lists every app from AppManager's allApps as a multiple-choice row, with a row checked when its
 * component string is in the saved hidden list. A list position is used as the index into apps, so
 * the adapter's labels and the apps list must stay in the same order. Checking a row hands the app
 * to HomeActivity.hideAppInBackground. Unchecking a row removes the app from the hidden list,
 * saves the list and reloads AppManager, then copies AppManager's visible apps into HomeActivity's
 * list and refreshes the setting window.
 */
package com.selsalor.computerlauncher.activity;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.dynamic.AppInfo;
import com.google.android.gms.dynamic.AppManager;
import com.google.android.gms.dynamic.SettingsPreferenceProvider;

import java.util.ArrayList;
import java.util.List;

/** The installed apps, each checked when hidden; a tap hides it or shows it again. */
public class HideAppsActivity extends ListActivity {
    /**
     * Kept in the same order as the adapter's labels, so one list position indexes both.
     */
    private List<AppInfo> apps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apps = AppManager.getInstance(this).allApps;
        ArrayList<String> hidden = SettingsPreferenceProvider.getInstance().getHiddenApps();
        List<String> labels = new ArrayList<>();
        for (AppInfo app : apps) {
            labels.add(app.label);
        }
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, labels));
        ListView list = getListView();
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        for (int i = 0; i < apps.size(); i++) {
            // Hidden apps are matched by component string rather than by label, so two apps with
            // the same label are still told apart.
            list.setItemChecked(i, hidden.contains(apps.get(i).getComponentString()));
        }
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        AppInfo app = apps.get(position);
        // Multiple choice mode has already toggled the row when this runs, so a checked row means
        // the user has just hidden the app.
        if (list.isItemChecked(position)) {
            HomeActivity.instance.hideAppInBackground(app);
        } else {
            ArrayList<String> hidden = SettingsPreferenceProvider.getInstance().getHiddenApps();
            hidden.remove(app.getComponentString());
            SettingsPreferenceProvider.getInstance().setHiddenApps(hidden);
            // The reload comes after the hidden list is saved, so AppManager's visible apps
            // already include the app shown again before they are copied into HomeActivity.
            AppManager.getInstance(this).reload();
            HomeActivity.instance.visibleApps.clear();
            HomeActivity.instance.visibleApps.addAll(AppManager.getInstance(this).visibleApps);
            HomeActivity.instance.getSettingWindow().refreshApps();
        }
    }
}
