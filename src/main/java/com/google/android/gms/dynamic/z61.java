package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;
import com.selsalor.computerlauncher.customview.AppDrawerView;

/** The app drawer's close button: closes the drawer and the explorer. */
public final class z61 implements AppDrawerView.CallBack {
    public final HomeActivity a;

    public z61(HomeActivity a) {
        this.a = a;
    }

    @Override
    public void a() {
        a.hideDrawerAndExplore();
    }
}
