package com.google.android.gms.dynamic;

import android.graphics.drawable.Drawable;

/** A recently started app: label b, package c, time d, icon e. */
public class eh1 {
    public String b, c;
    public long d;
    public Drawable e;
}
