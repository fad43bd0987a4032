package com.google.android.gms.dynamic;

import android.graphics.drawable.Drawable;

/** A recently started app: label, package, time, icon. */
public class RecentApp {
    public String label, packageName;
    public long time;
    public Drawable icon;
}
