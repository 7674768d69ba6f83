// Stand-in for two small helpers that the compiler outlined into Play services' ads library.
package com.google.android.gms.internal.ads;

public final class a_2 {
    public static StringBuilder z(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    public static float n(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }
}
