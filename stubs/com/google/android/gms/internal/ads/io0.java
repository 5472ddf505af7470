// Stand-in for a Google Mobile Ads internal Dagger factory (built by the ads component o00).
package com.google.android.gms.internal.ads;

public class io0 {
    public io0(Object... inputs) {
    }
}
