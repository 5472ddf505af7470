/*
 * Turns billing results into stored state and UI refreshes for a BillingManager. onPurchaseHistory
 * walks a list of purchase history records and writes the pay_lifetime flag for the id_pay
 * product. onBillingSetup schedules a premium view refresh when the result code is 0. Both methods
 * read the manager's activity or premiumView, so the manager must already be fully constructed.
 */
package billing;

import android.content.Context;
import android.os.Handler;

import com.android.billingclient.api.PurchaseHistoryRecord;
import com.ralsarix.ilauncher.lite.R;

import app.task.DelayedRunnable;
import colorpicker.dialog.MultiTypeDelegate;
import d3.g_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BillingHistoryHandler {

    public final BillingManager manager;

    public BillingHistoryHandler(BillingManager manager) {
        this.manager = manager;
    }

    public final void onPurchaseHistory(g_2 listener, List result) {
        BillingManager source = manager;

        int code = listener.b;
        // Codes 0 and 7 both count as owned. Any other code still reaches the write below, so a
        // matching record then stores false.
        boolean owned = code == 7 || code == 0;

        if (result != null) {
            for (Object object : result) {
                PurchaseHistoryRecord record = (PurchaseHistoryRecord) object;
                if (record != null) {
                    ArrayList<String> skuList = new ArrayList<>();
                    JSONObject purchaseObject = record.c;

                    // A record carries either a productIds array or a single productId. productIds
                    // wins when both are present, and a record with neither adds no ids.
                    if (purchaseObject.has("productIds")) {
                        JSONArray jsonArray = purchaseObject.optJSONArray("productIds");
                        if (jsonArray != null) {
                            for (int z = 0; z < jsonArray.length(); z++) {
                                skuList.add(jsonArray.optString(z));
                            }
                        }
                    } else if (purchaseObject.has("productId")) {
                        skuList.add(purchaseObject.optString("productId"));
                    }

                    for (String str : skuList) {
                        Context context = source.activity;
                        // Only the id from R.string.id_pay updates pay_lifetime; every other id is
                        // ignored.
                        if (str.equals(context.getString(R.string.id_pay))) {
                            context.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().putBoolean("pay_lifetime", owned).apply();
                        }
                    }
                }
            }
        }
    }

    public final void onBillingSetup(g_2 listener) {
        BillingManager source = manager;
        if (listener.b == 0) {
            MultiTypeDelegate delegate = source.premiumView;
            if (delegate != null) {
                // The refresh runs 500 ms later. The no-argument Handler binds to the calling
                // thread's Looper, so that thread must have one.
                new Handler().postDelayed(new DelayedRunnable(delegate, 14), 500);
            }
        }
    }

}
