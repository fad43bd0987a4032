package com.google.android.gms.dynamic;

import android.graphics.drawable.Drawable;

/** A recently started app: label b, package c, time d, icon e. */
public class RecentApp {
    public String label, packageName;
    public long time;
    public Drawable icon;
}
