/*
 * Declares a single-method interface whose implementations accept an integer index and return
 * nothing.
 */
package com.google.android.gms.dynamic;

public interface gf1 {
    void f(int index);
}
