package com.google.android.gms.dynamic;

import android.view.View;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Click on the "grant notification permission" text. */
public final class s41 implements View.OnClickListener {
    public final HomeActivity a;

    public s41(HomeActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View view) {
        a.requestNotificationPermission(view);
    }
}
