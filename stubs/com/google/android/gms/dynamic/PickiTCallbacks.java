// Stands in for PickiT's PickiTCallbacks: start, copy progress and completion of resolving a picked file.
package com.google.android.gms.dynamic;

public interface PickiTCallbacks {
    void onPickStarted();

    void onPickProgressUpdate(int progress);

    /** path, copied from a remote provider, unknown provider, success, failure reason. */
    void onPickCompleted(String path, boolean copied, boolean unknownProvider, boolean success, String reason);
}
