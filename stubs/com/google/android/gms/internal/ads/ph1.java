// Stand-in for the protobuf-lite GeneratedMessageLite base (as bundled in Google Mobile Ads), extended by ll1.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ph1 {
    public static final ConcurrentHashMap<Class, ph1> a = new ConcurrentHashMap<>();

    public static void o(Class type, ph1 defaultInstance) {
        a.put(type, defaultInstance);
    }

    public abstract Object s(ph1 param, int method);

    /** newBuilder */
    public final Object g() {
        return s(null, 5);
    }
}
