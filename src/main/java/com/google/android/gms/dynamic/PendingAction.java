/*
 * Declares one abstract hook through which a subclass receives an ActionResult.
 */
package com.google.android.gms.dynamic;

public abstract class PendingAction {
    public abstract void dispatch(ActionResult result);
}
