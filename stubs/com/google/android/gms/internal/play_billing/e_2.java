// Stand-in for Play Billing's internal empty immutable list holder.
package com.google.android.gms.internal.play_billing;

public class e_2 {
    public static final c_2 b = new c_2();
}
