// Stand-in for the Google Mobile Ads internal SetFactory.
package com.google.android.gms.internal.ads;

import java.util.List;

public class nm1 {
    public static int c;

    public nm1(List providers) {
    }
}
