package app.premium;

import com.ironsource.mediationsdk.testSuite.e.c_2;
import com.ralsarix.ilauncher.lite.activity.premium.ActivityGoPremiumNew;

import java.util.ArrayList;

/**
 * Receives the store's product details for the premium screen and shows their prices there.
 */
public final class PurchaseCallback {

    public final ActivityGoPremiumNew activity;

    public PurchaseCallback(ActivityGoPremiumNew activity) {
        this.activity = activity;
    }

    public final void onProductsLoaded(ArrayList products) {
        activity.runOnUiThread(new c_2(activity, 2, products));
    }
}
