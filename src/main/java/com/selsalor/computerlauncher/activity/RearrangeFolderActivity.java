package com.selsalor.computerlauncher.activity;

import com.google.android.gms.dynamic.GroupEntry;

import java.util.ArrayList;
import java.util.List;

/** Reorders the apps of the group GROUP_VIEW_ID: a tap moves an app up one place. */
public class RearrangeFolderActivity extends RearrangeDesktopActivity {
    private final List<GroupEntry> entries = new ArrayList<>();

    @Override
    protected List<String> rows() {
        entries.clear();
        List<String> rows = new ArrayList<>();
        for (GroupEntry entry : store.getGroupEntries()) {
            if (entry.groupId == getIntent().getIntExtra("GROUP_VIEW_ID", -1)) {
                entries.add(entry);
                rows.add(entry.label);
            }
        }
        return rows;
    }

    @Override
    protected void moveUp(int position) {
        entries.add(position - 1, entries.remove(position));
        // The store keeps a group's entries in insertion order, so they are saved again in the new order.
        for (GroupEntry entry : entries) {
            store.deleteGroupEntry(entry);
            store.addGroupEntry(entry);
        }
        HomeActivity.instance.loadGroupList();
        HomeActivity.instance.refreshGroupPopup();
    }
}
