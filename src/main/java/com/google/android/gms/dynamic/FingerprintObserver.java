package com.google.android.gms.dynamic;

/** Observer of a fingerprint prompt; the open...AfterUnlock methods are the follow-up actions that the ...AfterFingerprintAction classes run. */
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
