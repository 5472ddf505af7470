package premium;

import android.view.View;

import com.applovin.impl.mediation.u_2;
import com.google.android.gms.internal.measurement.l4_2;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.activity.premium.ActivityGoPremiumNew;

import java.util.ArrayList;

import app.theme.ThemeItemAction;
import billing.BillingManager;
import billing.SkuDetailsPurchaseListener;
import colorpicker.dialog.MultiTypeDelegate;

/**
 * Clicks on the premium screen: kind 0 buys the chosen product, any other kind closes the screen.
 */
public final class PremiumClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivityGoPremiumNew activity;

    public PremiumClickListener(ActivityGoPremiumNew activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                BillingManager manager = activity.purchaseManager;
                String sku = activity.getString(activity.selectedKey);
                // The lifetime key is a one-time product; the month and year keys are
                // subscriptions, which may replace a running one.
                boolean lifetime = activity.selectedKey == R.string.id_pay;
                ArrayList<String> skuList = new ArrayList<>();
                skuList.add(sku);
                l4_2 skuDetailsParams = new l4_2((u_2) null);
                skuDetailsParams.b = skuList;
                skuDetailsParams.a = lifetime ? "inapp" : "subs";
                // The store's answer to this purchase is read by product type and reported on this screen.
                manager.productType = lifetime ? 1 : 2;
                manager.premiumView = new MultiTypeDelegate(activity, 0);
                manager.subscriptionView = new ThemeItemAction(activity, 0);
                manager.client.d(skuDetailsParams.b(), new SkuDetailsPurchaseListener(manager, sku, lifetime ? 1 : 0));
                break;
            }
            default:
                activity.finish();
                break;
        }
    }
}
