// Stands in for PickiT's PickiTCallbacks: start, copy progress and completion of resolving a picked file.
package com.google.android.gms.dynamic;

public interface ks0 {
    void n();

    void c(int progress);

    /** path, copied from a remote provider, unknown provider, success, failure reason. */
    void a(String path, boolean copied, boolean unknownProvider, boolean success, String reason);
}
