package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Confirm button of "remove this page": removes the current page. */
public final class RemovePageConfirmListener implements tk.b {
    public final HomeActivity home;

    public RemovePageConfirmListener(HomeActivity a) {
        this.home = a;
    }

    @Override
    public void a(tk dialog, ok action) {
        home.onRemovePageConfirmed(dialog, action);
    }
}
