package com.google.android.gms.dynamic;

import android.view.View;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.selsalor.computerlauncher.activity.HomeActivity;
import com.selsalor.computerlauncher.model.WorkSpaceAppItemView;

/** Click on a row of the duo apps dialog. */
public final class v31 implements OnClickListener<WorkSpaceAppItemView> {
    public final HomeActivity a;
    public final View b;
    public final tk c;

    public v31(HomeActivity a, View b, tk c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public boolean onClick(View view, IAdapter<WorkSpaceAppItemView> adapter, WorkSpaceAppItemView item, int position) {
        return a.launchWorkspaceApp(b, c, view, adapter, item, position);
    }
}
