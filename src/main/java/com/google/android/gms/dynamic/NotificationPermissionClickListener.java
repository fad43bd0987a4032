/*
 * Forwards a click to the home activity's notification permission request, passing the clicked
 * view along unchanged.
 */
package com.google.android.gms.dynamic;

import android.view.View;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Click on the "grant notification permission" text. */
public final class NotificationPermissionClickListener implements View.OnClickListener {
    public final HomeActivity home;

    public NotificationPermissionClickListener(HomeActivity home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        // Keeps no state of its own; the activity handles the request.
        home.requestNotificationPermission(view);
    }
}
