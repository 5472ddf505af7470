// Stand-in for the Google Mobile Ads internal DoubleCheck: b() wraps a factory as a provider.
package com.google.android.gms.internal.ads;

public class im1 {
    public static pm1 b(Object factory) {
        return factory instanceof pm1 ? (pm1) factory : () -> factory;
    }
}
