package com.google.android.gms.dynamic;

import android.view.View;

/** Runs the menu action named actionName. */
public interface LauncherActionHandler {
    void handleItemSelection(String actionName, MenuDialog dialog, View view, int position, CharSequence item);
}
