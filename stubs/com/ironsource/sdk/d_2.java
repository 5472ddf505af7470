// Stand-in for an IronSource helper: the product type of a demand source.
package com.ironsource.sdk;

public class d_2 {
    public static String a(b_2 demandSource) {
        return demandSource.a() ? "Banner" : "Interstitial";
    }
}
