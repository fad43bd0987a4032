package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;
import io.reactivex.functions.Consumer;

import java.util.List;

/** Result at start: keeps the duo apps. */
public final class u31 implements Consumer<List> {
    public final HomeActivity a;

    public u31(HomeActivity a) {
        this.a = a;
    }

    @Override
    public void accept(List v) {
        a.setDuoApps(v);
    }
}
