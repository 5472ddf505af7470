// Stand-in for protobuf-lite RawMessageInfo (default instance, info string, field objects).
package com.google.android.gms.internal.ads;

public class aj1 {
    public aj1(Object defaultInstance, String info, Object[] objects) {
    }
}
