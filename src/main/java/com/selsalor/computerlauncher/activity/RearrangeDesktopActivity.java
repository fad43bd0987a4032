package com.selsalor.computerlauncher.activity;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.dynamic.ag1;
import com.google.android.gms.dynamic.ah1;
import com.google.android.gms.dynamic.ej1;
import com.google.android.gms.dynamic.fj1;
import com.tools.winlauncher.R;

import java.util.Arrays;
import java.util.List;

/** Reorders the desktop's pages in the item store: a tap moves a page up one place. */
public class RearrangeDesktopActivity extends ListActivity {
    protected ej1 store;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        store = ag1.d();
        show();
    }

    /** One row per page (as many as the desktop keeps), with the labels of its items. */
    protected List<String> rows() {
        List<ah1> items = store.m();
        int count = getSharedPreferences("desktop", 0).getInt("pages", 1);
        for (ah1 item : items) {
            if (item.d == fj1.Desktop) {
                count = Math.max(count, item.m + 1);
            }
        }
        String[] rows = new String[count];
        for (int i = 0; i < count; i++) {
            rows[i] = getString(R.string.rearrange_page, i + 1);
        }
        for (ah1 item : items) {
            if (item.d == fj1.Desktop) {
                rows[item.m] += " " + item.a_4;
            }
        }
        return Arrays.asList(rows);
    }

    protected void moveUp(int position) {
        for (ah1 item : store.m()) {
            if (item.d == fj1.Desktop && (item.m == position || item.m == position - 1)) {
                item.m = item.m == position ? position - 1 : position;
                store.a(item);
            }
        }
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        if (position > 0) {
            moveUp(position);
            setResult(RESULT_OK);
            show();
        }
    }

    private void show() {
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows()));
    }
}
