package com.google.android.gms.dynamic;

import android.os.IInterface;

/** The remote measurement service as the client sees it. */
public interface RemoteInterface extends IInterface {
}
