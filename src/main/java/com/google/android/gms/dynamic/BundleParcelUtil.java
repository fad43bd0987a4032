package com.google.android.gms.dynamic;

import android.os.Bundle;
import android.os.Parcel;

/** Writes a nullable Bundle as a presence flag followed by the bundle. */
public final class BundleParcelUtil {
    public static void writeBundle(Parcel dest, Bundle bundle) {
        if (bundle == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            bundle.writeToParcel(dest, 0);
        }
    }
}
