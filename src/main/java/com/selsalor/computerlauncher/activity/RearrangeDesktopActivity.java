/*
 * Builds one text row per desktop page from the item store and redraws the list after every move.
 * The page count is the larger of the saved pages preference and the highest desktop item page
 * plus one. A tap on any row but the first swaps the page numbers of the desktop items on that
 * page and the page above, saves each changed item, and sets RESULT_OK. Subclasses override rows()
 * and moveUp(int) and reuse this tap handling and redraw.
 */
package com.selsalor.computerlauncher.activity;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.dynamic.ItemPlace;
import com.google.android.gms.dynamic.ItemStore;
import com.google.android.gms.dynamic.LauncherItem;
import com.google.android.gms.dynamic.LauncherSetup;
import com.tools.winlauncher.R;

import java.util.Arrays;
import java.util.List;

/** Reorders the desktop's pages in the item store: a tap moves a page up one place. */
public class RearrangeDesktopActivity extends ListActivity {
    protected ItemStore store;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        store = LauncherSetup.getItemStore();
        show();
    }

    /** One row per page (as many as the desktop keeps), with the labels of its items. */
    protected List<String> rows() {
        List<LauncherItem> items = store.getItems();
        // For example, if the preference says 2 but an item sits on page 4 (0-based), count
        // becomes 5, which keeps rows[item.page] below in range.
        int count = getSharedPreferences("desktop", MODE_PRIVATE).getInt("pages", 1);
        for (LauncherItem item : items) {
            if (item.place == ItemPlace.Desktop) {
                count = Math.max(count, item.page + 1);
            }
        }
        String[] rows = new String[count];
        for (int i = 0; i < count; i++) {
            rows[i] = getString(R.string.rearrange_page, i + 1);
        }
        for (LauncherItem item : items) {
            if (item.place == ItemPlace.Desktop) {
                rows[item.page] += " " + item.label;
            }
        }
        return Arrays.asList(rows);
    }

    protected void moveUp(int position) {
        for (LauncherItem item : store.getItems()) {
            if (item.place == ItemPlace.Desktop && (item.page == position || item.page == position - 1)) {
                // This is a swap: with position 2, items on page 2 move to 1 and items on page 1
                // move to 2, and items on other pages are left alone.
                item.page = item.page == position ? position - 1 : position;
                store.updateItem(item);
            }
        }
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        // The first row has no page above it, so a tap there does nothing and leaves the result
        // unset.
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
