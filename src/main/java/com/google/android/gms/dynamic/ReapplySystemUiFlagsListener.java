/*
 * Receives each system bar visibility change and passes the new visibility flags unchanged to the
 * home activity, without reading them itself.
 */
package com.google.android.gms.dynamic;

import android.view.View;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Re-applies the immersive flags when the system bars change. */
public final class ReapplySystemUiFlagsListener implements View.OnSystemUiVisibilityChangeListener {
    public final HomeActivity home;

    public ReapplySystemUiFlagsListener(HomeActivity home) {
        this.home = home;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        home.onSystemUiVisibilityChanged(visibility);
    }
}
