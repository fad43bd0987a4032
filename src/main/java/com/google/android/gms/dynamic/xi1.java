package com.google.android.gms.dynamic;

import android.content.Context;
import android.text.TextUtils;

import com.selsalor.computerlauncher.AppObject;
import com.tools.winlauncher.R;

import java.util.ArrayList;
import java.util.Arrays;

/** The launcher's settings. */
public class xi1 extends vs1 {
    private static xi1 b;

    public xi1(Context context) {
        super(context);
    }

    /** The shared settings of the running application (a new application, as in each test, gets new ones). */
    public static xi1 B() {
        if (b == null || b.c != AppObject.instance) {
            b = new xi1(AppObject.instance);
        }
        return b;
    }

    /** Sets the flag that stops the rating prompt. */
    public void A() {
        a.edit().putBoolean("RATING_REQUEST", true).apply();
    }

    public String v() {
        return a(R.string.pref_pass_word_save, "");
    }

    public Boolean o() {
        return a(R.string.pref_enable_pass_word_hide, false);
    }

    public Boolean n() {
        return a(R.string.pref_enable_finger_print_hide, false);
    }

    /** True when blur and the background capture are off. */
    public boolean k() {
        return a(R.string.pref_key__disable_blur, false);
    }

    /** Requested orientation: -1 unspecified, 0 landscape, 1 portrait (a list preference, so stored as text). */
    public int g() {
        return Integer.parseInt(a(R.string.pref_key__orientation, "-1"));
    }

    public int h() {
        return a(R.string.pref_key__desktop_current_position, 0);
    }

    /** Whether the desktop is locked against editing. */
    public boolean f() {
        return a(R.string.pref_key__desktop_lock, false);
    }

    /** Whether a long press vibrates. */
    public boolean p() {
        return a(R.string.pref_key__gesture_feedback, false);
    }

    /** Hidden apps, as ComponentName strings. */
    public ArrayList<String> r() {
        String saved = a(R.string.pref_key__hidden_apps, "");
        return TextUtils.isEmpty(saved) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(saved.split("%%%")));
    }

    public void a(ArrayList<String> hidden) {
        b(R.string.pref_key__hidden_apps, TextUtils.join("%%%", hidden));
    }
}
