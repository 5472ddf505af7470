// Stand-in for a Google Mobile Ads internal Dagger factory (built by the ads component o00).
package com.google.android.gms.internal.ads;

public class cg {
    public cg(Object... inputs) {
    }
}
