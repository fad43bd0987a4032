/*
 * Runs RemoteEventTask against a local MeasurementServiceBinder wrapped in a RemoteParcelHolder.
 * The checks cover transaction code 2 and each field the binder decodes from the parcel. A second
 * run with a null timestamp and a null bundle checks the null bundle and the fallback to the
 * task's defaultTimestamp.
 */
package com.google.android.gms.dynamic;

import static org.junit.Assert.*;

import android.os.Bundle;

import com.google.android.gms.measurement.api.internal.MeasurementServiceBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteEventTaskTest {
    @Test
    public void sendsEventAsTransaction2InWireOrder() {
        MeasurementServiceBinder service = new MeasurementServiceBinder();
        RemoteService connection = new RemoteService();
        connection.serviceInterface = new RemoteParcelHolder(service, MeasurementServiceBinder.DESCRIPTOR);
        Bundle params = new Bundle();
        params.putString("item", "clock");

        // In this call the flags true, false arrive as mode 1 and returnValues 0; the second
        // call's false, true gives returnValues 1.
        new RemoteEventTask(connection, 1234L, "app", "open", params, true, false).run();
        assertEquals(2, service.code);
        assertEquals("app", service.origin);
        assertEquals("open", service.action);
        assertEquals("clock", service.bundle.getString("item"));
        assertEquals(1, service.mode);
        assertEquals(0, service.returnValues);
        assertEquals(1234L, service.timestamp);

        RemoteEventTask task = new RemoteEventTask(connection, null, "app", "close", null, false, true);
        task.run();
        assertNull(service.bundle);
        assertEquals(1, service.returnValues);
        // A null timestamp makes the task send its own defaultTimestamp.
        assertEquals(task.defaultTimestamp, service.timestamp);
    }
}
