package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;
import io.reactivex.functions.Consumer;

/** Result: applies the saved task-bar icon. */
public final class z31 implements Consumer<Boolean> {
    public final HomeActivity a;

    public z31(HomeActivity a) {
        this.a = a;
    }

    @Override
    public void accept(Boolean v) {
        a.applyPendingIcon(v);
    }
}
