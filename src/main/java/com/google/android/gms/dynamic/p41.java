package com.google.android.gms.dynamic;

import android.view.View;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Re-applies the immersive flags when the system bars change. */
public final class p41 implements View.OnSystemUiVisibilityChangeListener {
    public final HomeActivity a;

    public p41(HomeActivity a) {
        this.a = a;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        a.onSystemUiVisibilityChanged(visibility);
    }
}
