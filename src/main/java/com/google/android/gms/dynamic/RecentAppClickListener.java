/*
 * FastAdapter click listener for the recent apps list that hands the clicked view, adapter, item,
 * position and the owning dialog to the home activity's launch method.
 */
package com.google.android.gms.dynamic;

import android.view.View;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.selsalor.computerlauncher.activity.HomeActivity;
import com.selsalor.computerlauncher.model.SelectAppItemView;

/** Click on a row of the recent apps dialog. */
public final class RecentAppClickListener implements OnClickListener<SelectAppItemView> {
    public final HomeActivity home;
    public final MaterialDialog dialog;

    public RecentAppClickListener(HomeActivity home, MaterialDialog dialog) {
        this.home = home;
        this.dialog = dialog;
    }

    @Override
    public boolean onClick(View view, IAdapter<SelectAppItemView> adapter, SelectAppItemView item, int position) {
        // The boolean goes straight back to FastAdapter, which treats true as the click being
        // consumed.
        return home.launchSelectedApp(dialog, view, adapter, item, position);
    }
}
