/*
 * Marks a Binder interface type without adding any methods beyond IInterface.
 */
package com.google.android.gms.dynamic;

import android.os.IInterface;

public interface LauncherServiceInterface extends IInterface {
}
