/*
 * Holds the remote interface and defines tasks, each sending one call through sendToRemote, that
 * catch RemoteException and log it only when asked.
 */
package com.google.android.gms.dynamic;

import android.os.RemoteException;
import android.util.Log;

/** Connection to the remote measurement service; its tasks send calls through serviceInterface. */
public class RemoteService {
    public RemoteInterface serviceInterface;

    public abstract class RemoteTask implements Runnable {
        /**
         * Taken when the task is built, not when it runs.
         */
        public final long defaultTimestamp = System.currentTimeMillis();
        private final boolean logErrors;

        public RemoteTask(boolean logErrors) {
            this.logErrors = logErrors;
        }

        public abstract void sendToRemote() throws RemoteException;

        @Override
        public void run() {
            try {
                sendToRemote();
            } catch (RemoteException e) {
                // Other exceptions are not caught and escape run().
                if (logErrors) Log.w("RemoteService", e);
            }
        }
    }
}
