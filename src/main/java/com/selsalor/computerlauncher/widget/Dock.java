/*
 * Lays out the launcher items placed in the dock as one row of cells, with the column count taken
 * from the dock columns preference (default "5"). loadItems rebuilds the children from the item
 * store and keeps only Dock items, each at its stored x and y. Icon size is set as each view is
 * added or removed, and invalidate picks up a changed column count.
 */
package com.selsalor.computerlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.dynamic.ItemPlace;
import com.google.android.gms.dynamic.LauncherItem;
import com.google.android.gms.dynamic.LauncherSetup;
import com.google.android.gms.dynamic.SettingsPreferenceProvider;
import com.selsalor.computerlauncher.activity.HomeActivity;
import com.tools.winlauncher.R;

/** The dock: a single row of cells holding the dock items. */
public class Dock extends CellContainer {
    /**
     * rows is fixed at 1; cols is read here once and is refreshed only in invalidate.
     */
    public Dock(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = 1;
        cols = columns();
    }

    public void setHome(HomeActivity home) {
        this.home = home;
    }

    public void loadItems(HomeActivity home) {
        this.home = home;
        // Clearing first stops a reload from adding duplicates; each removed view also passes
        // through onViewRemoved and gets its icon reset to 48dp.
        removeAllViews();
        for (LauncherItem item : LauncherSetup.getItemStore().getItems()) {
            if (item.place == ItemPlace.Dock) {
                addItem(item, item.x, item.y);
            }
        }
    }

    /**
     * The page argument plays no part, because the dock has one row and the item goes at its own x
     * and y.
     */
    public void addItemToPage(LauncherItem item, int page) {
        addItem(item, item.x, item.y);
    }

    /** Called when the dock columns setting changes. */
    @Override
    public void invalidate() {
        super.invalidate();
        // Layout is requested only when the count really changed, for example when the setting
        // goes from "5" to "4".
        if (cols != columns()) {
            cols = columns();
            requestLayout();
        }
    }

    private static int columns() {
        // The preference is stored as a string, so a value that is not a number makes parseInt
        // throw NumberFormatException.
        return Integer.parseInt(SettingsPreferenceProvider.getInstance().getString(R.string.pref_key__dock_columns, "5"));
    }

    /** Dock items take the dock icon size; an item leaving gets back the 48dp of view_app_item. */
    @Override
    public void onViewAdded(View child) {
        iconSize(child, Integer.parseInt(SettingsPreferenceProvider.getInstance().getString(R.string.pref_key__dock_icon_size, "40")));
    }

    @Override
    public void onViewRemoved(View child) {
        iconSize(child, 48);
    }

    private void iconSize(View child, int dp) {
        View icon = child.findViewById(R.id.item_icon);
        if (icon != null) {
            // Converts dp to pixels and sets both sides: 40dp at density 2.0 gives 80 px square,
            // and the cast drops any fraction.
            icon.getLayoutParams().width = icon.getLayoutParams().height = (int) (dp * getResources().getDisplayMetrics().density);
            icon.requestLayout();
        }
    }
}
