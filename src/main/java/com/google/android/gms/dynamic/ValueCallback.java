/*
 * Declares a single callback that receives a boxed Integer id when a value changes, so the id may
 * be null.
 */
package com.google.android.gms.dynamic;

public interface ValueCallback {
    void onValueChanged(Integer id);
}
