// Stand-in for a Google Mobile Ads internal Dagger factory (built by the ads component o00).
package com.google.android.gms.internal.ads;

public class od0 {
    public od0(Object... inputs) {
    }
}
