package com.google.android.gms.dynamic;

/** A fingerprint manager (BiometricAuthenticator is the one in use). */
public interface FingerprintAuthenticator {
}
