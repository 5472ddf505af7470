// Stand-in for the builder of the protobuf-lite message ll1.
package com.google.android.gms.internal.ads;

public class kl1 {
}
