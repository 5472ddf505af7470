// Stand-in for the IronSource event kinds.
package com.ironsource.sdk.a;

public class h_2 {
    public static final h_2 h = new h_2("loadAd");
    public static final h_2 m = new h_2("loadBanner");
    public static final h_2 r = new h_2("destroyFailed");

    public h_2(String name) {
    }
}
