/*
 * Forwards a product-detail result to PurchaseCallback.onProductsLoaded, but only when the code is
 * 0 and the list is non-empty. kind is 0 for the inapp request and 1 for the subs request in
 * BillingManager, and both branches apply the same test. A failed or empty result leads to no call
 * at all.
 */
package billing;

import d3.g_2;
import d3.h_2;

import java.util.ArrayList;

import app.premium.PurchaseCallback;

public final class SkuDetailsCallback implements h_2 {

    public final int kind;

    public final PurchaseCallback callback;

    public SkuDetailsCallback(PurchaseCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void a(g_2 listener, ArrayList result) {
        PurchaseCallback purchaseCallback = callback;
        switch (kind) {
            case 0: {
                if (listener.b == 0 && result != null && result.size() > 0) {
                    purchaseCallback.onProductsLoaded(result);
                }
                break;
            }
            default: {
                if (listener.b == 0 && result != null && result.size() > 0) {
                    purchaseCallback.onProductsLoaded(result);
                }
                break;
            }
        }
    }

}
