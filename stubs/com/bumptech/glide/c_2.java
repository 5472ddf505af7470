// Stand-in for a Play Billing / Dagger helper R8 placed in the Glide package: u() builds a billing log entry;
// g is a shared provider used by the ads component.
package com.bumptech.glide;

public class c_2 {
    public static final Object g = new Object();

    public static Object u(int errorCode, int operation, d3.g_2 result) {
        return "billing " + operation + " error " + errorCode + " code " + result.b;
    }
}
