/*
 * RxJava consumer that passes each Boolean it receives straight to the home activity's
 * reloadPendingItem, on the thread it is delivered on.
 */
package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;
import io.reactivex.functions.Consumer;

/** Result: reloads the item with its new icon. */
public final class ReloadPendingItemConsumer implements Consumer<Boolean> {
    public final HomeActivity home;

    public ReloadPendingItemConsumer(HomeActivity home) {
        this.home = home;
    }

    @Override
    public void accept(Boolean v) {
        home.reloadPendingItem(v);
    }
}
