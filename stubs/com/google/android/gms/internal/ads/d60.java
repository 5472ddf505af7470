// Stand-in for a Google Mobile Ads internal registry (f.a(listener) registers a listener; nothing calls it back).
package com.google.android.gms.internal.ads;

public class d60 {
    public static final d60 f = new d60();

    public void a(Object listener) {
    }
}
