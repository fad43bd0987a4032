package com.google.android.gms.dynamic;

import android.content.Intent;

/** An app inside a group (folder) item: row id, group item id, package, class, label. */
public class GroupEntry {
    public String packageName, className, label;
    public int id, groupId;

    public Intent getIntent() {
        return packageName == null ? null : new Intent(Intent.ACTION_MAIN).setClassName(packageName, className);
    }
}
