package com.google.android.gms.dynamic;

/** Runs the observer's b() once the click effect is over. */
public final class f31 implements Runnable {
    public final hr1 a;

    public f31(hr1 a) {
        this.a = a;
    }

    @Override
    public void run() {
        a.b();
    }
}
