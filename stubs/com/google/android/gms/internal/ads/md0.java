// Stand-in for a Google Mobile Ads internal Dagger factory (built by the ads component o00).
package com.google.android.gms.internal.ads;

public class md0 {
    public md0(Object... inputs) {
    }
}
