/*
 * Lists the installed widget providers by label and binds the chosen one to the widget id the
 * caller passed. The result is set to RESULT_CANCELED with that id up front, so leaving the screen
 * without choosing still reports the id. If the direct bind succeeds, the result becomes
 * RESULT_OK. Otherwise the system bind screen is launched, and its result code is passed on.
 */
package com.selsalor.iconpack;

import android.app.ListActivity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.selsalor.computerlauncher.AppObject;

import java.util.ArrayList;
import java.util.List;

/** Lists the installed widget providers and binds the chosen one to the caller's widget id. */
public class PickWidgetActivity extends ListActivity {
    private List<AppWidgetProviderInfo> providers;
    private Intent result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        result = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        setResult(RESULT_CANCELED, result);
        // labels is filled in the same order, so a list position indexes providers directly.
        providers = AppObject.instance.getAppWidgetManager().getInstalledProviders();
        List<String> labels = new ArrayList<>();
        for (AppWidgetProviderInfo info : providers) {
            labels.add(info.loadLabel(getPackageManager()));
        }
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        int appWidgetId = result.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        if (AppObject.instance.getAppWidgetManager().bindAppWidgetIdIfAllowed(appWidgetId, providers.get(position).provider)) {
            // Calling onActivityResult directly means both outcomes go through the one place that
            // sets the result and finishes.
            onActivityResult(0, RESULT_OK, null);
        } else {
            // Without the bind permission the system asks the user, and its answer ends this screen.
            startActivityForResult(new Intent(AppWidgetManager.ACTION_APPWIDGET_BIND)
                    .putExtras(result).putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, providers.get(position).provider), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data is ignored, and the returned intent always carries the id the caller passed.
        setResult(resultCode, result);
        finish();
    }
}
