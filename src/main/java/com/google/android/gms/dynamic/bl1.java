package com.google.android.gms.dynamic;

import android.content.DialogInterface;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatCheckBox;

/** Submit button of the rating dialog: closes it and runs the submit listener. */
public final class bl1 implements View.OnClickListener {
    public final ll1.a a;

    public bl1(ll1.a a, RatingBar rating, AppCompatCheckBox showAgain) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        a.b.dismiss();
        a.g.onClick(a.b, DialogInterface.BUTTON_POSITIVE);
    }
}
