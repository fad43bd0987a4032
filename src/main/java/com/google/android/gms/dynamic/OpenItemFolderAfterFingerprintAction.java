package com.google.android.gms.dynamic;

/** Runs the observer's openItemAfterUnlock with the item once the click effect is over. */
public final class OpenItemFolderAfterFingerprintAction implements Runnable {
    public final FingerprintObserver observer;
    public final LauncherItem item;

    public OpenItemFolderAfterFingerprintAction(FingerprintObserver a, LauncherItem b) {
        this.observer = a;
        this.item = b;
    }

    @Override
    public void run() {
        observer.openItemAfterUnlock(item);
    }
}
