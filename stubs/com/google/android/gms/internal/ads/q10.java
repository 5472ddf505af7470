// Stand-in for a Google Mobile Ads internal Dagger factory (built by the ads component o00).
package com.google.android.gms.internal.ads;

public class q10 {
    public q10(Object... inputs) {
    }
}
