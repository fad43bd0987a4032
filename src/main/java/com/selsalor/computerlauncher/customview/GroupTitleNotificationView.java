package com.selsalor.computerlauncher.customview;

import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.dynamic.if1;

import java.util.Arrays;

/** The notification list of the drawer, grouped under a title per app. */
public class GroupTitleNotificationView extends ScrollView {
    final LinearLayout list;
    if1 listener;

    public GroupTitleNotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list);
    }

    public void setNotificationUpdateListener(if1 listener) {
        this.listener = listener;
        NotificationService.view = this;
    }

    public void loadNotifications() {
        NotificationService.view = this;
        refreshNotifications();
    }

    public void refreshNotifications() {
        StatusBarNotification[] all = NotificationService.active();
        Arrays.sort(all, (x, y) -> x.getPackageName().compareTo(y.getPackageName()));
        list.removeAllViews();
        PackageManager pm = getContext().getPackageManager();
        String group = null;
        for (StatusBarNotification n : all) {
            if (!n.getPackageName().equals(group)) {
                group = n.getPackageName();
                TextView title = WindowTaskBarView.button(list, 0, null);
                try {
                    title.setText(pm.getApplicationLabel(pm.getApplicationInfo(group, 0)));
                } catch (PackageManager.NameNotFoundException e) {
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
            row.setGravity(0);
            row.setText(extras.getCharSequence(Notification.EXTRA_TITLE) + "\n" + extras.getCharSequence(Notification.EXTRA_TEXT, ""));
            row.setBackgroundColor(0x22FFFFFF);
        }
        if (listener != null) listener.d(all.length);
    }
}
