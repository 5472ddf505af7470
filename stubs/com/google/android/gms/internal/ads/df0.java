// Stand-in for a Google Mobile Ads internal Dagger factory (built by the ads component o00; holds its inputs only).
package com.google.android.gms.internal.ads;

public class df0 {
    public final Object[] a;

    public df0(Object... inputs) {
        this.a = inputs;
    }
}
