/*
 * Callable that asks the home activity to save the picked image path as an icon preference and
 * returns its Boolean result unchanged, on whichever thread calls it.
 */
package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

import java.util.concurrent.Callable;

/** Task: saves the picked task-bar icon for the pending key. */
public final class SaveTaskBarIconTask implements Callable<Boolean> {
    public final HomeActivity home;
    public final String imagePath;

    public SaveTaskBarIconTask(HomeActivity home, String imagePath) {
        this.home = home;
        this.imagePath = imagePath;
    }

    @Override
    public Boolean call() {
        return home.saveIconPref(imagePath);
    }
}
