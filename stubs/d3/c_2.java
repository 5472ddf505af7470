// Stand-in for Play Billing BillingClient.Builder (a: pending purchases, b: purchases-updated listener).
package d3;

import android.app.Activity;

public class c_2 {
    public b2.z_2 a;
    public billing.PurchaseUpdateListener b;

    public c_2(Activity activity) {
    }
}
