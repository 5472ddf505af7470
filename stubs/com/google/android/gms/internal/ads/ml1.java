// Stand-in for a protobuf-lite enum verifier named in ll1's message info.
package com.google.android.gms.internal.ads;

public class ml1 {
    public static final Object a = new Object();
}
