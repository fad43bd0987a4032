package com.google.android.gms.dynamic;

import android.content.ComponentName;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

/** An installed launchable app: label a, package b, class c, icon d (f the same, badged for a work profile), user e. */
public class qg1 {
    public String a, b, c;
    public Drawable d, f;
    public UserHandle e;

    public String a() {
        return new ComponentName(b, c).toString();
    }
}
