package com.google.android.gms.dynamic;

import android.content.Context;
import android.os.SystemClock;

/** Gate of item clicks: lets one click through per half second. */
public final class ClickThrottle {
    private static long nextClickTime;

    public ClickThrottle(Context context) {
    }

    public boolean allowClick() {
        long now = SystemClock.elapsedRealtime();
        if (now < nextClickTime) {
            return false;
        }
        nextClickTime = now + 500;
        return true;
    }
}
