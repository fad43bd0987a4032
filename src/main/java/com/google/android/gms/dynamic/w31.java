package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;
import io.reactivex.functions.Consumer;

/** Result of the clean-RAM pipeline: shows the toast. */
public final class w31 implements Consumer<Long> {
    public final HomeActivity a;

    public w31(HomeActivity a) {
        this.a = a;
    }

    @Override
    public void accept(Long v) {
        a.showCleanRamResult(v);
    }
}
