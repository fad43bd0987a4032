package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

import java.util.concurrent.Callable;

/** Task of the clean-RAM pipeline: frees memory, returns the free memory before. */
public final class CleanMemoryTask implements Callable<Long> {
    public final HomeActivity home;

    public CleanMemoryTask(HomeActivity home) {
        this.home = home;
    }

    @Override
    public Long call() {
        return home.cleanMemory();
    }
}
