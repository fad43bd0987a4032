package com.google.android.gms.dynamic;

import android.view.View;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.selsalor.computerlauncher.activity.HomeActivity;
import com.selsalor.computerlauncher.model.SelectAppItemView;

/** Click on a row of the recent apps dialog. */
public final class n31 implements OnClickListener<SelectAppItemView> {
    public final HomeActivity a;
    public final tk b;

    public n31(HomeActivity a, tk b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public boolean onClick(View view, IAdapter<SelectAppItemView> adapter, SelectAppItemView item, int position) {
        return a.launchSelectedApp(b, view, adapter, item, position);
    }
}
