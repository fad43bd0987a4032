package com.google.android.gms.dynamic;

/** Observer of a fingerprint prompt; b(), a(String) and a(ah1) are the follow-up actions f31, g31, h31 and j31 run. */
public abstract class FingerprintObserver {
    public abstract void onComplete();

    public abstract void onResult(Object result);

    public abstract void onError(Throwable error);

    public void openAfterUnlock() {
    }

    public void openPathAfterUnlock(String path) {
    }

    public void openItemAfterUnlock(LauncherItem item) {
    }
}
