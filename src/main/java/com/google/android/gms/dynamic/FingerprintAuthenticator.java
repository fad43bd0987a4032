package com.google.android.gms.dynamic;

/** A fingerprint manager (ck is the one in use). */
public interface FingerprintAuthenticator {
}
