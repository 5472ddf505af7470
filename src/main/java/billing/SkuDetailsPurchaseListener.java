/*
 * Receives a product-detail list and, when an entry's id equals the stored sku, starts a purchase
 * flow for it through the manager's client. Kind 0 attaches an extra parameter block carrying the
 * saved pay_sub_Token when one exists, and otherwise builds plain params. Any other kind always
 * builds plain params. Kind 0 stays silent on failure, while other kinds show an Error toast when
 * the code is nonzero or the list is null or empty.
 */
package billing;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.activity.result.j_2;

import com.android.billingclient.api.SkuDetails;

import d3.f_2;
import d3.g_2;
import d3.h_2;

import java.util.ArrayList;
import java.util.Iterator;

import x.a0_2;

public final class SkuDetailsPurchaseListener implements h_2 {

    public final int kind;

    public final BillingManager manager;

    public final String sku;

    public SkuDetailsPurchaseListener(BillingManager manager, String sku, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.sku = sku;
    }

    @Override
    public final void a(g_2 listener, ArrayList result) {
        String skuId = sku;
        BillingManager source = manager;
        switch (kind) {
            case 0: {
                if (listener.b == 0 && result != null && result.size() > 0) {
                    f_2 build;

                    SkuDetails details = null;
                    Iterator it = result.iterator();
                    while (it.hasNext()) {
                        SkuDetails skuDetails = (SkuDetails) it.next();
                        // Each entry's a() is compared exactly with sku. With no match the method
                        // returns without starting anything.
                        if (skuDetails.a().equals(skuId)) {
                            details = skuDetails;
                            break;
                        }
                    }
                    if (details == null) return;

                    Activity activity = source.activity;
                    // A missing or empty pay_sub_Token means no stored subscription.
                    // onPurchaseHistoryQueried writes the empty string when none is active.
                    String isActiveSub = activity.getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("pay_sub_Token", "");

                    if (isActiveSub != null && !isActiveSub.isEmpty()) {
                        d3.e_2 mBuilder = new d3.e_2();

                        // The first a0_2 gets the token and 3 and is built. The built result's
                        // fields are then copied one by one into a second a0_2, which becomes
                        // mBuilder.f.
                        a0_2 mBuilder2 = new a0_2(0);
                        mBuilder2.d = isActiveSub;
                        mBuilder2.b = 3;

                        j_2 updateParams = mBuilder2.a();

                        a0_2 mBuilder1 = new a0_2(0);
                        mBuilder1.d = (String) updateParams.d;
                        mBuilder1.b = updateParams.b;
                        mBuilder1.c = updateParams.c;
                        mBuilder1.e = (String) updateParams.e;

                        mBuilder.f = mBuilder1;

                        ArrayList arrayList = new ArrayList<>();
                        arrayList.add(details);
                        mBuilder.e = arrayList;
                        build = mBuilder.a();
                    } else {
                        d3.e_2 mBuilder = new d3.e_2();
                        ArrayList arrayList = new ArrayList<>();
                        arrayList.add(details);
                        mBuilder.e = arrayList;
                        build = mBuilder.a();
                    }

                    // Both branches reach this call with a list holding only the matched product.
                    source.client.c(activity, build);
                }
                break;
            }
            default: {
                int code = listener.b;
                Activity activity = source.activity;
                if (code == 0 && result != null && result.size() > 0) {
                    SkuDetails SKU = null;
                    Iterator iterator = result.iterator();
                    while (iterator.hasNext()) {
                        SkuDetails skuDetails = (SkuDetails) iterator.next();
                        if (skuDetails.a().equals(skuId)) {
                            SKU = skuDetails;
                            break;
                        }
                    }
                    if (SKU == null) return;

                    d3.e_2 mBuilder = new d3.e_2();
                    ArrayList arrayList = new ArrayList<>();
                    arrayList.add(SKU);
                    mBuilder.e = arrayList;
                    f_2 flowParams = mBuilder.a();

                    source.client.c(activity, flowParams);
                } else {
                    Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

}
