package com.google.android.gms.dynamic;

import android.graphics.Bitmap;

import com.selsalor.computerlauncher.activity.HomeActivity;

import java.util.concurrent.Callable;

/** Task on resume: captures the wallpaper. */
public final class s31 implements Callable<Bitmap> {
    public final HomeActivity a;

    public s31(HomeActivity a) {
        this.a = a;
    }

    @Override
    public Bitmap call() {
        return a.captureWallpaper();
    }
}
