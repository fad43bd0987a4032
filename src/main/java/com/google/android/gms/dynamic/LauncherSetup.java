package com.google.android.gms.dynamic;

/** Shared access point: settings, item store and the launcher's event handler (set up once by HomeActivity). */
public class LauncherSetup {
    public static LauncherServices services;

    public static SettingsPreferenceProvider getSettings() {
        return SettingsPreferenceProvider.getInstance();
    }

    public static ItemStore getItemStore() {
        return services.itemStore;
    }

    public static Object getEventHandler() {
        return services.eventHandler;
    }
}
