package com.google.android.gms.dynamic;

/** Observer of a fingerprint prompt; b(), a(String) and a(ah1) are the follow-up actions f31, g31, h31 and j31 run. */
public abstract class hr1 {
    public abstract void a();

    public abstract void a(Object result);

    public abstract void a(Throwable error);

    public void b() {
    }

    public void a(String path) {
    }

    public void a(LauncherItem item) {
    }
}
