package com.google.android.gms.dynamic;

import android.content.Context;
import android.os.SystemClock;

/** Gate of item clicks: lets one click through per half second. */
public final class ct1 {
    private static long b;

    public ct1(Context context) {
    }

    public boolean a() {
        long now = SystemClock.elapsedRealtime();
        if (now < b) {
            return false;
        }
        b = now + 500;
        return true;
    }
}
