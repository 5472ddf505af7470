// Stand-in for the Firebase Analytics measurement result receiver (zzbz).
package com.google.android.gms.internal.measurement;

public class q0_2 {
}
