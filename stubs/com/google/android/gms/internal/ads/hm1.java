// Stand-in for the Google Mobile Ads internal DelegateFactory (a: the provider bound later).
package com.google.android.gms.internal.ads;

public class hm1 implements pm1 {
    public pm1 a;

    @Override
    public Object zzb() {
        return a.zzb();
    }
}
