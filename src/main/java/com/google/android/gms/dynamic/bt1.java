package com.google.android.gms.dynamic;

import android.content.Context;

/** Holds the context whose resources get the chosen locale. */
public class bt1 {
    public final Context a;

    public bt1(Context context) {
        a = context;
    }
}
