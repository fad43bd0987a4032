/*
 * Hands each List it receives, raw and unchecked, to HomeActivity.setDuoApps, on the thread that
 * delivers it, and keeps nothing but the activity.
 */
package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;
import io.reactivex.functions.Consumer;

import java.util.List;

/** Result at start: keeps the duo apps. */
public final class StoreDuoAppsConsumer implements Consumer<List> {
    public final HomeActivity home;

    public StoreDuoAppsConsumer(HomeActivity home) {
        this.home = home;
    }

    @Override
    public void accept(List v) {
        home.setDuoApps(v);
    }
}
