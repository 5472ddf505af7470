// Stand-in for a protobuf-lite message (placed in the Play Billing package): b() is its bytes.
package com.google.android.gms.internal.play_billing;

public class m2_2 {
    public byte[] a = new byte[0];

    public byte[] b() {
        return a;
    }
}
