package com.google.android.gms.dynamic;

/** Runs the observer's openPathAfterUnlock with the path once the click effect is over. */
public final class OpenRecycleBinAfterFingerprintAction implements Runnable {
    public final FingerprintObserver observer;
    public final String path;

    public OpenRecycleBinAfterFingerprintAction(FingerprintObserver observer, String path) {
        this.observer = observer;
        this.path = path;
    }

    @Override
    public void run() {
        observer.openPathAfterUnlock(path);
    }
}
