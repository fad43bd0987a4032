package com.google.android.gms.dynamic;

import android.content.Context;

/** Holds the context whose resources get the chosen locale. */
public class LocaleContext {
    public final Context context;

    public LocaleContext(Context context) {
        this.context = context;
    }
}
