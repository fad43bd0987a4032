package com.selsalor.computerlauncher.activity;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.dynamic.qg1;
import com.google.android.gms.dynamic.wi1;
import com.google.android.gms.dynamic.xi1;

import java.util.ArrayList;
import java.util.List;

/** The installed apps, each checked when hidden; a tap hides it or shows it again. */
public class HideAppsActivity extends ListActivity {
    private List<qg1> apps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apps = wi1.a(this).e;
        ArrayList<String> hidden = xi1.B().r();
        List<String> labels = new ArrayList<>();
        for (qg1 app : apps) {
            labels.add(app.a);
        }
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, labels));
        ListView list = getListView();
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        for (int i = 0; i < apps.size(); i++) {
            list.setItemChecked(i, hidden.contains(apps.get(i).a()));
        }
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        qg1 app = apps.get(position);
        if (list.isItemChecked(position)) {
            HomeActivity.instance.hideAppInBackground(app);
        } else {
            ArrayList<String> hidden = xi1.B().r();
            hidden.remove(app.a());
            xi1.B().a(hidden);
            wi1.a(this).c();
            HomeActivity.instance.visibleApps.clear();
            HomeActivity.instance.visibleApps.addAll(wi1.a(this).c);
            HomeActivity.instance.getSettingWindow().refreshApps();
        }
    }
}
