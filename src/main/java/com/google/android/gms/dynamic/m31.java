package com.google.android.gms.dynamic;

import com.selsalor.computerlauncher.activity.HomeActivity;

/** Item type 1 (Documents): opens the Documents folder behind the lock. */
public final class m31 implements Runnable {
    public final HomeActivity a;

    public m31(HomeActivity a) {
        this.a = a;
    }

    @Override
    public void run() {
        a.openDocumentsFolder();
    }
}
