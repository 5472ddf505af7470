// Stand-in for a Google Mobile Ads internal Dagger factory (built by the ads component o00).
package com.google.android.gms.internal.ads;

public class b40 {
    public b40(Object... inputs) {
    }
}
