// Stand-in for a Google Mobile Ads internal Dagger factory (built by the ads component o00).
package com.google.android.gms.internal.ads;

public class ac0 {
    public ac0(Object... inputs) {
    }
}
