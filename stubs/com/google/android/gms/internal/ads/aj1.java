// Stand-in for protobuf-lite RawMessageInfo (default instance, info string, field objects).
package com.google.android.gms.internal.ads;

public class aj1 {
    public final Object a;
    public final String b;
    public final Object[] c;

    public aj1(Object defaultInstance, String info, Object[] objects) {
        this.a = defaultInstance;
        this.b = info;
        this.c = objects;
    }
}
