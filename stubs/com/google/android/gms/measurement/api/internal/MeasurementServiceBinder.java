// Stands in for the platform's app measurement service (Google Play services, IAppMeasurementDynamiteService),
// a host this project cannot reach: a local Binder that records the logEvent call (transaction 2).
package com.google.android.gms.measurement.api.internal;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

public class MeasurementServiceBinder extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService";
    public int code;
    public String origin, action;
    public Bundle bundle;
    public int mode, returnValues;
    public long timestamp;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        this.code = code;
        data.enforceInterface(DESCRIPTOR);
        origin = data.readString();
        action = data.readString();
        bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        mode = data.readInt();
        returnValues = data.readInt();
        timestamp = data.readLong();
        reply.writeNoException();
        return true;
    }
}
