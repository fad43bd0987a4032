package com.google.android.gms.dynamic;

import android.view.View;

/** The container an item's view sits in: a(item, view) picks the view up to be dragged. */
public interface ItemDragContainer {
    void startItemDrag(LauncherItem item, View view);
}
