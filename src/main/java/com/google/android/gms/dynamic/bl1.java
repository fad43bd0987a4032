package com.google.android.gms.dynamic;

import android.content.DialogInterface;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatCheckBox;

/** Submit button of the rating dialog: closes it and runs the submit listener. */
public final class bl1 implements View.OnClickListener {
    public final ll1.a a;
    public final RatingBar b;
    public final AppCompatCheckBox c;

    public bl1(ll1.a a, RatingBar b, AppCompatCheckBox c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void onClick(View v) {
        a.b.dismiss();
        a.g.onClick(a.b, DialogInterface.BUTTON_POSITIVE);
    }
}
