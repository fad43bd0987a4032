/*
 * Small string helpers: appendAndBuild changes the builder it is given by adding a and then b, and
 * returns the builder's whole content.
 */
package com.google.android.gms.dynamic;

/** String building. */
public final class StringBuilderUtil {
    public static String appendAndBuild(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder(s);
    }
}
