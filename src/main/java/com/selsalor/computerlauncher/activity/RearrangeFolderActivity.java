package com.selsalor.computerlauncher.activity;

import com.google.android.gms.dynamic.wg1;

import java.util.ArrayList;
import java.util.List;

/** Reorders the apps of the group GROUP_VIEW_ID: a tap moves an app up one place. */
public class RearrangeFolderActivity extends RearrangeDesktopActivity {
    private final List<wg1> entries = new ArrayList<>();

    @Override
    protected List<String> rows() {
        entries.clear();
        List<String> rows = new ArrayList<>();
        for (wg1 entry : store.l()) {
            if (entry.e == getIntent().getIntExtra("GROUP_VIEW_ID", -1)) {
                entries.add(entry);
                rows.add(entry.f);
            }
        }
        return rows;
    }

    @Override
    protected void moveUp(int position) {
        entries.add(position - 1, entries.remove(position));
        // The store keeps a group's entries in insertion order, so they are saved again in the new order.
        for (wg1 entry : entries) {
            store.a(entry);
            store.b(entry);
        }
        HomeActivity.instance.loadGroupList();
        HomeActivity.instance.refreshGroupPopup();
    }
}
