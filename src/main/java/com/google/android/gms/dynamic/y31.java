package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

import java.util.concurrent.Callable;

/** Task of the clean-RAM pipeline: frees memory, returns the free memory before. */
public final class y31 implements Callable<Long> {
    public final HomeActivity a;

    public y31(HomeActivity a) {
        this.a = a;
    }

    @Override
    public Long call() {
        return a.cleanMemory();
    }
}
