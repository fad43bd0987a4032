package com.google.android.gms.dynamic;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.Executor;

/** The fingerprint manager: checks the sensor and shows the prompt. */
public class ck implements ak {
    public final mj a;

    public ck(mj a) {
        this.a = a;
    }

    /** The sensor is there. */
    public boolean a() {
        return a.b();
    }

    /** A fingerprint is enrolled. */
    public boolean b() {
        return a.a();
    }

    public c a(mj.d info) {
        return new c(info);
    }

    /** A prompt to show; a(hr1) shows it and reports to the observer. */
    public static final class c {
        public final mj.d a;

        public c(mj.d a) {
            this.a = a;
        }

        public void a(FingerprintObserver o) {
            Executor main = new Handler(Looper.getMainLooper())::post;
            BiometricPrompt.AuthenticationCallback cb = new BiometricPrompt.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult r) {
                    o.onResult(new mj.f(mj.g.SUCCESS));
                    o.onComplete();
                }

                @Override
                public void onAuthenticationFailed() {
                    o.onResult(new mj.f(mj.g.FAILED));
                }

                @Override
                public void onAuthenticationError(int code, @NonNull CharSequence msg) {
                    o.onError(new Exception(msg.toString()));
                }
            };
            BiometricPrompt prompt = a.a instanceof Fragment ? new BiometricPrompt((Fragment) a.a, main, cb)
                    : new BiometricPrompt((FragmentActivity) a.a, main, cb);
            prompt.authenticate(a.b);
        }
    }
}
