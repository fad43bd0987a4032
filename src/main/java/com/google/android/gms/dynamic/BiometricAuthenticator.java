/*
 * Checks for fingerprint hardware and enrollment through FingerprintSupport and wraps prompt
 * settings into an AuthenticationPrompt. authenticate builds an androidx BiometricPrompt on the
 * host, with callbacks delivered on the main thread. Each outcome is translated into calls on a
 * FingerprintObserver.
 */
package com.google.android.gms.dynamic;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.Executor;

/** The fingerprint manager: checks the sensor and shows the prompt. */
public class BiometricAuthenticator implements FingerprintAuthenticator {
    public final FingerprintSupport fingerprintSupport;

    public BiometricAuthenticator(FingerprintSupport fingerprintSupport) {
        this.fingerprintSupport = fingerprintSupport;
    }

    /** The sensor is there. */
    public boolean isHardwareAvailable() {
        return fingerprintSupport.isHardwareAvailable();
    }

    /** A fingerprint is enrolled. */
    public boolean canAuthenticate() {
        return fingerprintSupport.canAuthenticate();
    }

    /**
     * Only wraps the info; nothing is shown until authenticate is called on the returned prompt.
     */
    public AuthenticationPrompt createPrompt(FingerprintSupport.PromptInfo info) {
        return new AuthenticationPrompt(info);
    }

    /** A prompt to show; authenticate(observer) shows it and reports to the observer. */
    public static final class AuthenticationPrompt {
        public final FingerprintSupport.PromptInfo promptInfo;

        public AuthenticationPrompt(FingerprintSupport.PromptInfo promptInfo) {
            this.promptInfo = promptInfo;
        }

        public void authenticate(FingerprintObserver o) {
            // Handler.post used as an Executor, so every callback reaches the observer on the main
            // thread.
            Executor main = new Handler(Looper.getMainLooper())::post;
            BiometricPrompt.AuthenticationCallback cb = new BiometricPrompt.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult r) {
                    // Success sends a SUCCESS result and then onComplete; it is the only path that
                    // completes the observer.
                    o.onResult(new FingerprintSupport.AuthResult(FingerprintSupport.AuthStatus.SUCCESS));
                    o.onComplete();
                }

                @Override
                public void onAuthenticationFailed() {
                    // A rejected finger reports FAILED but leaves the prompt open for another try,
                    // so onComplete is not called.
                    o.onResult(new FingerprintSupport.AuthResult(FingerprintSupport.AuthStatus.FAILED));
                }

                @Override
                public void onAuthenticationError(int code, @NonNull CharSequence msg) {
                    // Errors, including the user cancelling, reach onError with only the message;
                    // the numeric code is dropped.
                    o.onError(new Exception(msg.toString()));
                }
            };
            // The host must be a Fragment or a FragmentActivity; any other object fails the cast.
            BiometricPrompt prompt = promptInfo.host instanceof Fragment ? new BiometricPrompt((Fragment) promptInfo.host, main, cb)
                    : new BiometricPrompt((FragmentActivity) promptInfo.host, main, cb);
            prompt.authenticate(promptInfo.info);
        }
    }
}
