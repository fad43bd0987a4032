package com.google.android.gms.dynamic;

/** What a PendingAction is given to dispatch. */
public interface ActionResult {
}
