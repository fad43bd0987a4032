package com.google.android.gms.dynamic;

import android.content.DialogInterface;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Submit listener of the rating dialog. */
public final class e41 implements DialogInterface.OnClickListener {
    public final HomeActivity a;

    public e41(HomeActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        a.onRatingConfirmed(dialog, which);
    }
}
