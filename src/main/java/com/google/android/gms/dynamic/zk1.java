package com.google.android.gms.dynamic;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

/** Cancel button of the rating dialog: "don't show again" when checked, then the cancel listener. */
public final class zk1 implements View.OnClickListener {
    public final ll1.a a;
    public final AppCompatCheckBox b;

    public zk1(ll1.a a, AppCompatCheckBox b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void onClick(View v) {
        if (b.isChecked()) {
            a.i.a();
        }
        a.h.onClick(a.b, DialogInterface.BUTTON_NEGATIVE);
    }
}
