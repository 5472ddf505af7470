// Stand-in for the Google Mobile Ads internal Provider interface.
package com.google.android.gms.internal.ads;

public interface pm1 {
    Object zzb();
}
