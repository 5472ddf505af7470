// Stand-in for a Firebase Analytics measurement feature-flag check.
package com.google.android.gms.internal.measurement;

public class ra_2 {
    public static void a() {
    }
}
