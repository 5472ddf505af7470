// Stand-in for the Google Mobile Ads internal SetFactory.Builder (D: one provider, E: a collection provider, G: build).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public class tj0 {
    public final ArrayList a = new ArrayList();

    public tj0(int individual, int collections) {
    }

    public void D(Object provider) {
        a.add(provider);
    }

    public void E(Object provider) {
        a.add(provider);
    }

    public nm1 G() {
        return new nm1(a);
    }
}
