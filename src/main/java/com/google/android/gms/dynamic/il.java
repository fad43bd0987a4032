package com.google.android.gms.dynamic;

/** String building. */
public final class il {
    public static String a(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static StringBuilder a(String s) {
        return new StringBuilder(s);
    }
}
