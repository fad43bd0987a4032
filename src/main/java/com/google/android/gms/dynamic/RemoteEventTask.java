/*
 * Holds one event's origin, action, parameter bundle, two flags and an optional timestamp as a
 * RemoteService task. When run, it writes them into a parcel from the connection's service
 * interface and sends them as transaction code 2. The write order in sendToRemote is the layout
 * the receiving side reads.
 */
package com.google.android.gms.dynamic;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteEventTask extends RemoteService.RemoteTask {
    public final RemoteService connection;
    public final Long timestamp;
    public final String origin;
    public final String action;
    public final Bundle params;
    public final boolean dryRun;
    public final boolean persistent;

    public RemoteEventTask(RemoteService connection, Long challengeTimestamp, String category, String action, Bundle bundle, boolean forDelivery, boolean includeInStartup) {
        // RemoteTask is an inner class, so this qualified super call binds the task to the given
        // connection and passes true to the task's constructor.
        connection.super(true);
        this.connection = connection;
        this.timestamp = challengeTimestamp;
        this.origin = category;
        this.action = action;
        this.params = bundle;
        this.dryRun = forDelivery;
        this.persistent = includeInStartup;
    }

    @Override
    public final void sendToRemote() throws RemoteException {
        // A null timestamp falls back to the inherited defaultTimestamp.
        long challengeTimestamp = this.timestamp == null ? defaultTimestamp : this.timestamp;
        // Both booleans go out as ints, 1 for true and 0 for false.
        int mode = this.dryRun ? 1 : 0;
        int returnValues = this.persistent ? 1 : 0;
        Parcel parcel = ((RemoteParcelHolder) this.connection.serviceInterface).obtainParcel();
        // Order matters: origin, action, bundle, the two flag ints, then the timestamp; reordering
        // these writes breaks the reader.
        parcel.writeString(this.origin);
        parcel.writeString(this.action);
        BundleParcelUtil.writeBundle(parcel, this.params);
        parcel.writeInt(mode);
        parcel.writeInt(returnValues);
        parcel.writeLong(challengeTimestamp);
        ((RemoteParcelHolder) this.connection.serviceInterface).transact(2, parcel);
    }
}
