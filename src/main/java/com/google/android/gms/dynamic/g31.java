package com.google.android.gms.dynamic;

/** Runs the observer's a(String) with the path once the click effect is over. */
public final class g31 implements Runnable {
    public final hr1 a;
    public final String b;

    public g31(hr1 a, String b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        a.a(b);
    }
}
