/*
 * Keeps the connected listener in a static field so that active() can read the current
 * notifications, and returns an empty array while no listener is connected. When the listener
 * connects, and after every posted or removed notification, it asks the registered
 * GroupTitleNotificationView to rebuild, if one is set.
 */
package com.selsalor.computerlauncher.customview;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

/** The app's notification listener: keeps the active notifications reachable and tells the list when they change. */
public class NotificationService extends NotificationListenerService {
    static NotificationService instance;
    static GroupTitleNotificationView view;

    static StatusBarNotification[] active() {
        // The empty array lets callers sort and loop without a null check before the system binds
        // the listener.
        return instance == null ? new StatusBarNotification[0] : instance.getActiveNotifications();
    }

    static void changed() {
        if (view != null) view.refreshNotifications();
    }

    @Override
    public void onListenerConnected() {
        instance = this;
        // Refreshing on connect makes notifications that already existed at binding time appear.
        changed();
    }

    @Override
    public void onListenerDisconnected() {
        instance = null;
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        changed();
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        changed();
    }
}
