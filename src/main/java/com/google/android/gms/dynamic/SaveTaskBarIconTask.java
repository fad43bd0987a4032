package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

import java.util.concurrent.Callable;

/** Task: saves the picked task-bar icon for the pending path. */
public final class SaveTaskBarIconTask implements Callable<Boolean> {
    public final HomeActivity home;
    public final String imagePath;

    public SaveTaskBarIconTask(HomeActivity a, String b) {
        this.home = a;
        this.imagePath = b;
    }

    @Override
    public Boolean call() {
        return home.saveIconPref(imagePath);
    }
}
