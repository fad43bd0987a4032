/*
 * Forwards each Long emitted to it to HomeActivity.showCleanRamResult, on whatever thread delivers
 * it, and keeps no state apart from the activity.
 */
package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;
import io.reactivex.functions.Consumer;

/** Result of the clean-RAM pipeline: shows the toast. */
public final class ShowCleanRamResultConsumer implements Consumer<Long> {
    public final HomeActivity home;

    public ShowCleanRamResultConsumer(HomeActivity home) {
        this.home = home;
    }

    @Override
    public void accept(Long v) {
        home.showCleanRamResult(v);
    }
}
