/*
 * An RxJava Consumer that hands each Boolean it receives, unchanged, to the home activity's
 * applyPendingIcon.
 */
package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;
import io.reactivex.functions.Consumer;

/** Result: applies the saved task-bar icon. */
public final class ApplyTaskBarIconConsumer implements Consumer<Boolean> {
    public final HomeActivity home;

    public ApplyTaskBarIconConsumer(HomeActivity home) {
        this.home = home;
    }

    @Override
    public void accept(Boolean v) {
        // The value decides nothing here; applyPendingIcon interprets it.
        home.applyPendingIcon(v);
    }
}
