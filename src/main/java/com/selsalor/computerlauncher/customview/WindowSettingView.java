/*
 * Builds the start window as a horizontal layout with two columns. The left column holds five text
 * entries that call into HomeActivity. The right column holds a search field, a recent-apps list
 * and an all-apps list, both backed by the nested Rows adapter. The window stays GONE until
 * show(), which rebuilds both lists from AppManager and the item store, and each edit in the
 * search field re-filters the app list. Entry and row clicks go through the HomeActivity given to
 * setCustomItemClick. Colors, recent-list visibility and its position come from
 * SettingsPreferenceProvider and are applied again by calling the apply and set methods.
 */
package com.selsalor.computerlauncher.customview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.AppInfo;
import com.google.android.gms.dynamic.AppManager;
import com.google.android.gms.dynamic.ItemMenuActionHandler;
import com.google.android.gms.dynamic.ItemMenuOptions;
import com.google.android.gms.dynamic.ItemViewListener;
import com.google.android.gms.dynamic.LauncherItem;
import com.google.android.gms.dynamic.LauncherSetup;
import com.google.android.gms.dynamic.RecentApp;
import com.google.android.gms.dynamic.SettingsPreferenceProvider;
import com.google.android.gms.dynamic.TaskViewHolder;
import com.selsalor.computerlauncher.activity.HomeActivity;
import com.tools.winlauncher.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The start window: entries on the left, search, recent apps and all apps on the right. */
public class WindowSettingView extends LinearLayout {
    HomeActivity home;
    LinearLayout lists;
    EditText search;
    RecyclerView recent;
    /**
     * Both adapters use this view as the panel to hide on a row click; recentRows feeds the recent
     * list and appRows the filtered app list.
     */
    final Rows recentRows = new Rows(this), appRows = new Rows(this);

    public WindowSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts hidden; show() and showSettingsPage() make it visible.
        setVisibility(GONE);
        LinearLayout entries = new LinearLayout(context);
        entries.setOrientation(VERTICAL);
        addView(entries);
        // The lambdas read home when clicked, not now, so home may still be null at construction
        // but must be set before the first click.
        WindowTaskBarView.button(entries, R.string.panel_this_pc, v -> home.requestOpenThisPc());
        WindowTaskBarView.button(entries, R.string.panel_documents, v -> home.openDocumentsFolder());
        // Settings and contacts hide the window before opening their panel, while This PC and
        // Documents leave it visible.
        WindowTaskBarView.button(entries, R.string.panel_settings, v -> {
            hide();
            home.openMainSettings();
        });
        WindowTaskBarView.button(entries, R.string.panel_contacts, v -> {
            hide();
            home.showContactsPanel();
        });
        // The memory clean runs on an io thread and its result is delivered on the main thread, so
        // the UI is not blocked while it runs.
        WindowTaskBarView.button(entries, R.string.panel_clean_ram, v -> Single.fromCallable(home::cleanMemory)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(home::showCleanRamResult));
        // each entry can be pinned as the built-in item of its type
        int[] types = {5, 1, 0, 9, 8};
        // Relies on the five buttons above being the first five children of entries, in the same
        // order as types; inserting or reordering a button shifts which type each entry gets.
        for (int i = 0; i < types.length; i++) {
            TextView entry = (TextView) entries.getChildAt(i);
            options(entry, action(types[i], entry.getText()));
        }
        lists = new LinearLayout(context);
        lists.setOrientation(VERTICAL);
        // Width 0 with weight 1 lets the list column take all the width the entries column leaves.
        addView(lists, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        search = new EditText(context);
        search.setHint(R.string.panel_search);
        search.setTextColor(Color.BLACK);
        search.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void onTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the app list is rebuilt from scratch on each
                // keystroke.
                refreshApps();
            }
        });
        lists.addView(search);
        recent = list(recentRows);
        lists.addView(recent);
        // Height 0 with weight 1 makes the app list fill the height left below the other views;
        // child order is now search, recent, apps, which setRecentPosition depends on.
        lists.addView(list(appRows), new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // Styling runs last because each of these methods touches views created above.
        applyWindowColor();
        applyRecentBackground();
        applySearchBackground();
        setRecentEnabled();
        setRecentPosition();
    }

    RecyclerView list(Rows rows) {
        RecyclerView r = new RecyclerView(getContext());
        r.setLayoutManager(new LinearLayoutManager(getContext()));
        r.setAdapter(rows);
        return r;
    }

    /**
     * Builds an APP item from a label, package and launch intent, keeping the given intent as the
     * item's launch intent.
     */
    static LauncherItem item(CharSequence label, String pkg, Intent intent) {
        LauncherItem item = new LauncherItem();
        item.label = label.toString();
        item.kind = LauncherItem.Kind.APP;
        item.packageName = pkg;
        // An intent without an explicit component yields an empty class name rather than null.
        item.className = intent.getComponent() == null ? "" : intent.getComponent().getClassName();
        item.intent = intent;
        return item;
    }

    /** A built-in item of this action type, not stored yet. */
    public static LauncherItem action(int type, CharSequence label) {
        LauncherItem item = new LauncherItem();
        item.kind = LauncherItem.Kind.ACTION;
        item.actionType = type;
        item.label = label.toString();
        return item;
    }

    /** A long click on the view opens the item's options. */
    static void options(View view, LauncherItem item) {
        // Returning true consumes the long click, so a click is not also fired when the finger
        // lifts.
        view.setOnLongClickListener(v -> {
            // Gets the activity through HomeActivity.holder at click time, which lets this static
            // helper work without a HomeActivity field.
            HomeActivity home = HomeActivity.holder.getInstance();
            // No drag container is passed here, unlike desktop items, whose long click also
            // supplies one.
            home.onItemLongClick(v, item, new ItemMenuOptions(item), null, new ItemMenuActionHandler(home, item, v));
            return true;
        });
    }

    public void setCustomItemClick(HomeActivity home) {
        this.home = home;
        // Must run before any row is clicked, since Rows.click starts out null.
        recentRows.click = appRows.click = home;
    }

    public void show() {
        setVisibility(VISIBLE);
        lists.setVisibility(VISIBLE);
        // Both lists are rebuilt on each show, so changes to installed or recent apps appear the
        // next time the window opens.
        refreshApps();
        refreshItems();
    }

    public void showSettingsPage() {
        show();
        // Hides only the right column, leaving just the entries column visible.
        lists.setVisibility(GONE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void refreshApps() {
        appRows.items.clear();
        // Query and labels are both lowercased, so matching is a case-insensitive substring test;
        // an empty query matches every visible app.
        String query = search.getText().toString().toLowerCase();
        for (AppInfo app : AppManager.getInstance(getContext()).visibleApps) {
            if (app.label.toLowerCase().contains(query)) {
                // Each match gets an explicit MAIN/LAUNCHER intent for the app's own activity
                // class.
                appRows.items.add(item(app.label, app.packageName, new Intent(Intent.ACTION_MAIN)
                        .addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app.packageName, app.className)));
            }
        }
        // A full data-set notification, since the list is rebuilt rather than edited.
        appRows.notifyDataSetChanged();
    }

    /** The recent apps, newest first. */
    public void refreshItems() {
        List<RecentApp> recents = LauncherSetup.getItemStore().getRecentApps();
        // Sorts by time, newest first: times 300, 100, 200 come out as 300, 200, 100.
        Collections.sort(recents, (x, y) -> Long.compare(y.time, x.time));
        recentRows.items.clear();
        for (RecentApp r : recents) {
            Intent launch = getContext().getPackageManager().getLaunchIntentForPackage(r.packageName);
            // Packages without a launch intent, including ones no longer installed, are left out.
            if (launch != null) {
                recentRows.items.add(item(r.label, r.packageName, launch));
            }
        }
        recentRows.notifyDataSetChanged();
    }

    public void applyWindowColor() {
        // Each color preference falls back to its own ARGB default when unset.
        setBackgroundColor(SettingsPreferenceProvider.getInstance().getInt("pref_key__start_window_color", 0xF01F1F1F));
    }

    public void applyRecentBackground() {
        recent.setBackgroundColor(SettingsPreferenceProvider.getInstance().getInt("pref_key__desktop_recent_bg_color", 0x33FFFFFF));
    }

    public void applySearchBackground() {
        search.setBackgroundColor(SettingsPreferenceProvider.getInstance().getInt("pref_search_item_bg_color", Color.WHITE));
    }

    public void setRecentEnabled() {
        // The recent list is shown when the preference is unset.
        recent.setVisibility(SettingsPreferenceProvider.getInstance().getBoolean("pref_key__recent_enable", true) ? VISIBLE : GONE);
    }

    /** "1" puts the recent list below the app list, anything else above it. */
    public void setRecentPosition() {
        // Removing the view first lets it be re-added; lists then holds search and apps, so index
        // 1 puts recent between them and index 2 appends it after the app list.
        lists.removeView(recent);
        // Read through pref so that the comparison works whether the value was stored as a string
        // or as another type.
        lists.addView(recent, "1".equals(WindowTaskBarView.pref("pref_key__recent_position", "0")) ? 2 : 1);
    }

    /** Rows of items: a click hides the window and launches, a long click opens the item options. */
    static class Rows extends RecyclerView.Adapter<TaskViewHolder> {
        /**
         * Rebuilt as a whole by refreshApps or refreshItems; adapter positions index straight into
         * it.
         */
        final List<LauncherItem> items = new ArrayList<>();
        final View panel;
        /**
         * Set by setCustomItemClick; null until then.
         */
        ItemViewListener click;

        Rows(View panel) {
            this.panel = panel;
        }

        @Override
        public TaskViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            // Inflates item_task without attaching it to the parent, since RecyclerView adds the
            // row itself.
            return new TaskViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task, parent, false));
        }

        @Override
        public void onBindViewHolder(TaskViewHolder holder, int position) {
            LauncherItem item = items.get(position);
            holder.titleView.setText(item.label);
            // Listeners are replaced on every bind, so a recycled holder always acts on the item
            // now at its position.
            holder.itemView.setOnClickListener(v -> {
                // Hides the whole start window before launching.
                panel.setVisibility(GONE);
                click.onAppClick(v, item);
            });
            options(holder.itemView, item);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
