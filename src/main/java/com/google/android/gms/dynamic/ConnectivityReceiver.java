package com.google.android.gms.dynamic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Connectivity receiver: its receiver (registered on the context with the filter) tells the listener whether the device is online. */
public class ConnectivityReceiver {
    public final Context context;
    public final IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    public Listener listener;
    public ChangeReceiver receiver;

    /** The callback of a connectivity change. */
    public interface Listener {
        void onConnectivityChanged(boolean connected);
    }

    public ConnectivityReceiver(Context context) {
        this.context = context;
    }

    public class ChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (listener != null) {
                listener.onConnectivityChanged(info != null && info.isConnected());
            }
        }
    }
}
