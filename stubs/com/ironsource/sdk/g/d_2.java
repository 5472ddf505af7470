// Stand-in for IronSource product types; e_2 is the ProductType enum.
package com.ironsource.sdk.g;

public class d_2 {
    public enum e_2 {
        Banner, Interstitial
    }
}
