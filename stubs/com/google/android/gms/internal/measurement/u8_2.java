// Stand-in for a Firebase Analytics measurement flag supplier (b.get() gives the flag set).
package com.google.android.gms.internal.measurement;

public class u8_2 {
    public static final u8_2 b = new u8_2();

    public Object get() {
        return new t8_2();
    }
}
