package com.google.android.gms.dynamic;

/** "Don't show again" callback of the rating dialog. */
public interface DontShowAgainListener {
    void onDontShowAgain();
}
