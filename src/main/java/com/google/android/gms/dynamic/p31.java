package com.google.android.gms.dynamic;

import io.reactivex.functions.Action;

/** Background action after a launch: saves the recent entry. */
public final class p31 implements Action {
    public final eh1 a;

    public p31(eh1 a) {
        this.a = a;
    }

    @Override
    public void run() {
        ag1.d().b(a);
    }
}
