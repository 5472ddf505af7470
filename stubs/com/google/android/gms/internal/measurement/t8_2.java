// Stand-in for a Firebase Analytics measurement flag set.
package com.google.android.gms.internal.measurement;

public class t8_2 {
}
