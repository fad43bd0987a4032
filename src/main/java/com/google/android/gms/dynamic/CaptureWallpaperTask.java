/*
 * Callable wrapping the home activity's captureWallpaper, so the capture can be submitted to an
 * executor or reactive pipeline and its Bitmap returned as the task's result.
 */
package com.google.android.gms.dynamic;

import android.graphics.Bitmap;

import com.selsalor.computerlauncher.activity.HomeActivity;

import java.util.concurrent.Callable;

/** Task on resume: captures the wallpaper. */
public final class CaptureWallpaperTask implements Callable<Bitmap> {
    public final HomeActivity home;

    public CaptureWallpaperTask(HomeActivity home) {
        this.home = home;
    }

    @Override
    public Bitmap call() {
        return home.captureWallpaper();
    }
}
