package com.google.android.gms.dynamic;

import android.content.Context;

/** The parts ag1 hands out: the item store and the event handler. */
public class i71 {
    public final ej1 a;
    public final g71 b = new g71();

    public i71(Context context) {
        a = new ej1(context);
    }
}
