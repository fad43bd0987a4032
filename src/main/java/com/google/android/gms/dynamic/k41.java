package com.google.android.gms.dynamic;

import android.graphics.Bitmap;

import com.selsalor.computerlauncher.activity.HomeActivity;
import io.reactivex.functions.Consumer;

/** Result on resume: shows the captured wallpaper. */
public final class k41 implements Consumer<Bitmap> {
    public final HomeActivity a;

    public k41(HomeActivity a) {
        this.a = a;
    }

    @Override
    public void accept(Bitmap v) {
        a.setBackgroundImage(v);
    }
}
