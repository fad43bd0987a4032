package com.google.android.gms.dynamic;

/** Runs the observer's a(ah1) with the item once the click effect is over. */
public final class h31 implements Runnable {
    public final hr1 a;
    public final LauncherItem b;

    public h31(hr1 a, LauncherItem b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        a.a(b);
    }
}
