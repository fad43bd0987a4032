/*
 * Shows the active notifications in a scrolling column, sorted by package, with the app's label as
 * a title before the first row of each package. NotificationService reaches this view through its
 * static view field, which is set both when a listener is attached and in loadNotifications. The
 * service then calls refreshNotifications whenever notifications are posted or removed. Each
 * refresh rebuilds every row, skips clearable notifications when the cancelable setting is off,
 * and reports the number shown to the NotificationUpdateListener. Tapping a row sends that
 * notification's content intent.
 */
package com.selsalor.computerlauncher.customview;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.dynamic.NotificationUpdateListener;
import com.google.android.gms.dynamic.SettingsPreferenceProvider;

import java.util.Arrays;

/** The notification list of the drawer, grouped under a title per app. */
public class GroupTitleNotificationView extends ScrollView {
    final LinearLayout list;
    NotificationUpdateListener listener;

    public GroupTitleNotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list);
    }

    public void setNotificationUpdateListener(NotificationUpdateListener listener) {
        this.listener = listener;
        // Registers this view with the service, so posted and removed notifications trigger a
        // refresh.
        NotificationService.view = this;
        // the task bar settings broadcast a change of the cancelable-notification switch
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshNotifications();
            }
        };
        IntentFilter filter = new IntentFilter("update_cancelable_noti");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Not exported, so only broadcasts sent from inside the app reach this receiver.
            getContext().getApplicationContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getContext().getApplicationContext().registerReceiver(receiver, filter);
        }
    }

    public void loadNotifications() {
        NotificationService.view = this;
        refreshNotifications();
    }

    public void refreshNotifications() {
        StatusBarNotification[] all = NotificationService.active();
        // Sorting by package puts each app's notifications next to each other. The title logic
        // below relies on that, because it makes a new title only when the package changes.
        Arrays.sort(all, (x, y) -> x.getPackageName().compareTo(y.getPackageName()));
        list.removeAllViews();
        PackageManager pm = getContext().getPackageManager();
        String group = null;
        boolean cancelable = SettingsPreferenceProvider.getInstance().getBoolean("pref_key__desktop_show_cancelable_notification", true);
        int shown = 0;
        for (StatusBarNotification n : all) {
            // With the switch off, clearable notifications are skipped and only the ones that
            // can't be cleared remain.
            if (n.isClearable() && !cancelable) {
                continue;
            }
            shown++;
            // group starts as null, so the first notification always gets a title. For example,
            // packages a, a, b give title a with two rows, then title b with one row.
            if (!n.getPackageName().equals(group)) {
                group = n.getPackageName();
                TextView title = WindowTaskBarView.button(list, 0, null);
                try {
                    title.setText(pm.getApplicationLabel(pm.getApplicationInfo(group, 0)));
                } catch (PackageManager.NameNotFoundException e) {
                    // If the package manager can't find the package, the title falls back to the
                    // package name.
                    title.setText(group);
                }
            }
            Bundle extras = n.getNotification().extras;
            TextView row = WindowTaskBarView.button(list, 0, v -> {
                try {
                    n.getNotification().contentIntent.send();
                } catch (Exception ignored) {
                }
            });
            row.setGravity(Gravity.NO_GRAVITY);
            // The title goes on the first line and the text on the second, and a missing text
            // becomes empty.
            row.setText(extras.getCharSequence(Notification.EXTRA_TITLE) + "\n" + extras.getCharSequence(Notification.EXTRA_TEXT, ""));
            row.setBackgroundColor(0x22FFFFFF);
        }
        // shown counts only the rows listed, not the clearable notifications that were skipped.
        if (listener != null) listener.onNotificationCountChanged(shown);
    }
}
