// Stand-in for the IronSource interstitial listener.
package com.ironsource.sdk.j.a;

public interface c_2 {
}
