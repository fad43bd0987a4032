package com.google.android.gms.dynamic;

import android.content.ComponentName;
import android.content.Intent;

/** A desktop or dock item: app, shortcut, group, widget or a built-in action (This PC, Recycle Bin, ...). */
public class ah1 implements Cloneable {
    public enum a { APP, SHORTCUT, GROUP, WIDGET, ACTION }

    public String a_4 = "";
    public a b = a.APP;
    public int c;
    public fj1 d = fj1.Desktop;
    public int e, f;
    public String g = "", h = "";
    public String i = "";
    public Intent j;
    // k: app widget id, l: action type (0-13), m: desktop page
    public int k, l, m;
    public int n = 1, o = 1;

    public int a() {
        return c;
    }

    @Override
    public ah1 clone() {
        try {
            return (ah1) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public static ah1 a(ComponentName provider, int widgetId) {
        ah1 item = new ah1();
        item.b = a.WIDGET;
        item.g = provider.getPackageName();
        item.h = provider.getClassName();
        item.k = widgetId;
        return item;
    }
}
