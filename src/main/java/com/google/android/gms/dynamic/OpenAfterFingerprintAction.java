package com.google.android.gms.dynamic;

/** Runs the observer's openAfterUnlock() once the click effect is over. */
public final class OpenAfterFingerprintAction implements Runnable {
    public final FingerprintObserver observer;

    public OpenAfterFingerprintAction(FingerprintObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        observer.openAfterUnlock();
    }
}
