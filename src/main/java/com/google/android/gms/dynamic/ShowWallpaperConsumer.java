/*
 * Passes each Bitmap it receives to HomeActivity.setBackgroundImage, on the thread that delivers
 * it, and keeps no state apart from the activity reference.
 */
package com.google.android.gms.dynamic;

import android.graphics.Bitmap;

import com.selsalor.computerlauncher.activity.HomeActivity;
import io.reactivex.functions.Consumer;

/** Result on resume: shows the captured wallpaper. */
public final class ShowWallpaperConsumer implements Consumer<Bitmap> {
    public final HomeActivity home;

    public ShowWallpaperConsumer(HomeActivity home) {
        this.home = home;
    }

    @Override
    public void accept(Bitmap v) {
        home.setBackgroundImage(v);
    }
}
