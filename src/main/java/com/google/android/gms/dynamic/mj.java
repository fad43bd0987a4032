package com.google.android.gms.dynamic;

import android.content.Context;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** The device's fingerprint support (androidx.biometric) and the prompt's info, result and builders. */
public class mj {
    public final BiometricManager a;

    public mj(BiometricManager a) {
        this.a = a;
    }

    /** A fingerprint is enrolled and usable. */
    public boolean a() {
        return a.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS;
    }

    /** The device has a usable fingerprint sensor. */
    public boolean b() {
        int r = a.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);
        return r != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE && r != BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE;
    }

    public static final class b {
        public final Context a;

        public b(Context a) {
            this.a = a;
        }

        public mj a() {
            return new mj(BiometricManager.from(a));
        }
    }

    /** Prompt info: the host (FragmentActivity or Fragment) and the prompt's texts. */
    public static final class d {
        public final Object a;
        public final BiometricPrompt.PromptInfo b;

        public d(Object a, BiometricPrompt.PromptInfo b) {
            this.a = a;
            this.b = b;
        }

        public static final class a {
            public final Object h;
            public final Context x;
            public CharSequence e, b, c;

            public a(FragmentActivity host) {
                h = host;
                x = host;
            }

            public a(Fragment host) {
                h = host;
                x = host.requireContext();
            }

            public CharSequence a(int id) {
                return x.getText(id);
            }

            public d a() {
                return new d(h, new BiometricPrompt.PromptInfo.Builder()
                        .setTitle(e).setDescription(b).setNegativeButtonText(c).build());
            }
        }
    }

    public static final class f {
        public final g a;

        public f(g a) {
            this.a = a;
        }
    }

    public enum g {
        SUCCESS, FAILED
    }
}
