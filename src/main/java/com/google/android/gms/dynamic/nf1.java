package com.google.android.gms.dynamic;

/** Told when the desktop is touched. */
public interface nf1 {
    void r();
}
