/*
 * Wraps a binder and its interface descriptor. Callers get a parcel already headed by the token,
 * append their arguments, then hand it to transact, which sends it synchronously and checks the
 * reply for a remote exception.
 */
package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Binder proxy: parcels start with the interface token and are sent to the binder. */
public class RemoteParcelHolder implements RemoteInterface {
    private final IBinder binder;
    private final String descriptor;

    public RemoteParcelHolder(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    public Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public void transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            // Both parcels are recycled even on failure, so the data parcel must not be used after
            // transact.
            data.recycle();
            reply.recycle();
        }
    }
}
