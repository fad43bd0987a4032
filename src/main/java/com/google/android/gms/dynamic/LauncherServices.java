package com.google.android.gms.dynamic;

import android.content.Context;

/** The parts LauncherSetup hands out: the item store and the event handler. */
public class LauncherServices {
    public final ItemStore itemStore;
    public final LauncherEventHandler eventHandler = new LauncherEventHandler();

    public LauncherServices(Context context) {
        itemStore = new ItemStore(context);
    }
}
