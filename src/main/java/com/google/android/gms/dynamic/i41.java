package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Confirm button of "remove this page": removes the current page. */
public final class i41 implements tk.b {
    public final HomeActivity a;

    public i41(HomeActivity a) {
        this.a = a;
    }

    @Override
    public void a(tk dialog, ok action) {
        a.onRemovePageConfirmed(dialog, action);
    }
}
