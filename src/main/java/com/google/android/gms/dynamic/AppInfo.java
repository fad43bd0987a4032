package com.google.android.gms.dynamic;

import android.content.ComponentName;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

/** An installed launchable app: label, package, class, icon (badgedIcon the same, badged for a work profile), user. */
public class AppInfo {
    public String label, packageName, className;
    public Drawable icon, badgedIcon;
    public UserHandle user;

    public String getComponentString() {
        return new ComponentName(packageName, className).toString();
    }
}
