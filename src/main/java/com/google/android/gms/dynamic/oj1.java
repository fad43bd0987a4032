package com.google.android.gms.dynamic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Connectivity receiver: d (registered on a with filter b) tells callback c whether the device is online. */
public class oj1 {
    public final Context a;
    public final IntentFilter b = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    public e c;
    public a d;

    /** The callback of a connectivity change. */
    public interface e {
        void a(boolean connected);
    }

    public oj1(Context context) {
        a = context;
    }

    public class a extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (c != null) {
                c.a(info != null && info.isConnected());
            }
        }
    }
}
