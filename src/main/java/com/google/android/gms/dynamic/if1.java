package com.google.android.gms.dynamic;

/** Notification count listener. */
public interface if1 {
    void d(int count);
}
