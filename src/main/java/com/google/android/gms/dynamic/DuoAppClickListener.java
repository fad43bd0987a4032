/*
 * Adapter click listener for rows of the work-profile apps dialog. It passes the anchor view and
 * dialog it was built with, plus the clicked row's view, adapter, item and position, to
 * HomeActivity.launchWorkspaceApp.
 */
package com.google.android.gms.dynamic;

import android.view.View;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.selsalor.computerlauncher.activity.HomeActivity;
import com.selsalor.computerlauncher.model.WorkSpaceAppItemView;

/** Click on a row of the duo apps dialog. */
public final class DuoAppClickListener implements OnClickListener<WorkSpaceAppItemView> {
    public final HomeActivity home;
    public final View anchor;
    public final MaterialDialog dialog;

    public DuoAppClickListener(HomeActivity home, View anchor, MaterialDialog dialog) {
        this.home = home;
        this.anchor = anchor;
        this.dialog = dialog;
    }

    @Override
    public boolean onClick(View view, IAdapter<WorkSpaceAppItemView> adapter, WorkSpaceAppItemView item, int position) {
        // The boolean from launchWorkspaceApp becomes the adapter's "click handled" flag.
        return home.launchWorkspaceApp(anchor, dialog, view, adapter, item, position);
    }
}
