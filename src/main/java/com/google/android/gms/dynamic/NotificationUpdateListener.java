/*
 * Callback that receives the current notification count whenever it changes.
 */
package com.google.android.gms.dynamic;

/** Notification count listener. */
public interface NotificationUpdateListener {
    void onNotificationCountChanged(int count);
}
