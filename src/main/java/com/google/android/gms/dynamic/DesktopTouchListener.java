package com.google.android.gms.dynamic;

/** Told when the desktop is touched. */
public interface DesktopTouchListener {
    void onDesktopTouched();
}
