// Stand-in for a Google Play services API client connection callback (Q0: connected, s: suspended); does nothing.
package com.google.android.gms.common.api.internal;

public class d_2 {
    public void Q0() {
    }

    public void s(int cause) {
    }
}
