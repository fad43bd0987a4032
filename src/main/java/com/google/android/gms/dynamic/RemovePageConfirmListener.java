package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Confirm button of "remove this page": removes the current page. */
public final class RemovePageConfirmListener implements MaterialDialog.SingleButtonCallback {
    public final HomeActivity home;

    public RemovePageConfirmListener(HomeActivity home) {
        this.home = home;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        home.onRemovePageConfirmed(dialog, action);
    }
}
