package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;
import io.reactivex.functions.Consumer;

/** Result: reloads the item with its new icon. */
public final class n61 implements Consumer<Boolean> {
    public final HomeActivity a;

    public n61(HomeActivity a) {
        this.a = a;
    }

    @Override
    public void accept(Boolean v) {
        a.reloadPendingItem(v);
    }
}
