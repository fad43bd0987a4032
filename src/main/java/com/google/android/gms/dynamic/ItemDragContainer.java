package com.google.android.gms.dynamic;

import android.view.View;

/** The container an item's view sits in: startItemDrag(item, view) picks the view up to be dragged. */
public interface ItemDragContainer {
    void startItemDrag(LauncherItem item, View view);
}
