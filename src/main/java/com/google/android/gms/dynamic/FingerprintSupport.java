/*
 * Wraps androidx BiometricManager to answer two questions at the BIOMETRIC_WEAK level: is there
 * usable hardware, and can the user authenticate now. Factory builds it from a Context.
 * PromptInfo.Builder collects a host plus title, description and negative button text and produces
 * the PromptInfo that BiometricAuthenticator uses. AuthResult and AuthStatus carry the outcome
 * back to observers.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** The device's fingerprint support (androidx.biometric) and the prompt's info, result and builders. */
public class FingerprintSupport {
    public final BiometricManager biometricManager;

    public FingerprintSupport(BiometricManager biometricManager) {
        this.biometricManager = biometricManager;
    }

    /** A fingerprint is enrolled and usable. */
    public boolean canAuthenticate() {
        // Only BIOMETRIC_SUCCESS counts, so hardware with no enrolled finger returns false.
        return biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS;
    }

    /** The device has a usable fingerprint sensor. */
    public boolean isHardwareAvailable() {
        int r = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);
        // True even when nothing is enrolled; only missing or unavailable hardware gives false.
        return r != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE && r != BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE;
    }

    public static final class Factory {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        public FingerprintSupport create() {
            return new FingerprintSupport(BiometricManager.from(context));
        }
    }

    /** Prompt info: the host (FragmentActivity or Fragment) and the prompt's texts. */
    public static final class PromptInfo {
        public final Object host;
        public final BiometricPrompt.PromptInfo info;

        public PromptInfo(Object host, BiometricPrompt.PromptInfo info) {
            this.host = host;
            this.info = info;
        }

        public static final class Builder {
            public final Object host;
            public final Context context;
            public CharSequence title, description, negativeButtonText;

            public Builder(FragmentActivity host) {
                this.host = host;
                // An activity is its own Context, so prompt texts can be loaded from it directly.
                context = host;
            }

            public Builder(Fragment host) {
                this.host = host;
                // requireContext throws if the fragment is not attached, so build the builder only
                // after attachment.
                context = host.requireContext();
            }

            public CharSequence getText(int id) {
                return context.getText(id);
            }

            public PromptInfo build() {
                // androidx's builder requires a title and a non-empty negative button text here,
                // or build throws IllegalArgumentException.
                return new PromptInfo(host, new BiometricPrompt.PromptInfo.Builder()
                        .setTitle(title).setDescription(description).setNegativeButtonText(negativeButtonText).build());
            }
        }
    }

    public static final class AuthResult {
        public final AuthStatus status;

        public AuthResult(AuthStatus status) {
            this.status = status;
        }
    }

    public enum AuthStatus {
        /**
         * Only the two outcomes that do not end the prompt with an error; errors go to the
         * observer's onError instead.
         */
        SUCCESS, FAILED
    }
}
