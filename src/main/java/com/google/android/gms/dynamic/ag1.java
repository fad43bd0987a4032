package com.google.android.gms.dynamic;

/** Shared access point: settings, item store and the launcher's event handler (set up once by HomeActivity). */
public class ag1 {
    public static i71 a;

    public static xi1 c() {
        return xi1.B();
    }

    public static ej1 d() {
        return a.a;
    }

    public static Object e() {
        return a.b;
    }
}
