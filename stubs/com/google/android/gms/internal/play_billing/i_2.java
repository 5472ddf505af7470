// Stand-in for Play Billing's internal empty list.
package com.google.android.gms.internal.play_billing;

public class i_2 {
    public static final c_2 e = e_2.b;
}
