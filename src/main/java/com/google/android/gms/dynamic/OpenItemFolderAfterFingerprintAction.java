package com.google.android.gms.dynamic;

/** Runs the observer's openItemAfterUnlock with the item once the click effect is over. */
public final class OpenItemFolderAfterFingerprintAction implements Runnable {
    public final FingerprintObserver observer;
    public final LauncherItem item;

    public OpenItemFolderAfterFingerprintAction(FingerprintObserver observer, LauncherItem item) {
        this.observer = observer;
        this.item = item;
    }

    @Override
    public void run() {
        observer.openItemAfterUnlock(item);
    }
}
