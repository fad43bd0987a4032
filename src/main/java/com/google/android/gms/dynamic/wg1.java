package com.google.android.gms.dynamic;

import android.content.Intent;

/** An app inside a group (folder) item: row id d, group item id e, package b, class c, label f. */
public class wg1 {
    public String b, c, f;
    public int d, e;

    public Intent a() {
        return b == null ? null : new Intent(Intent.ACTION_MAIN).setClassName(b, c);
    }
}
