// Stand-in for Play Billing AcknowledgePurchaseParams.Builder (placed in the ads package): a is the token.
package com.google.android.gms.internal.ads;

public class c21 {
    public String a;
}
