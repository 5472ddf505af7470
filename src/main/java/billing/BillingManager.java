/*
 * Owns the billing client for one activity. The constructor wires a PurchaseUpdateListener into a
 * new client, then passes this manager to client.e. onBillingSetupFinished handles a setup result.
 * On code 0 it marks the manager connected, may restore lifetime and subscription state from
 * history queries, and requests product details for the callback's activity. On any other code it
 * schedules retryRunnable one second later. productType and the two view fields are read by
 * PurchaseUpdateListener and BillingHistoryHandler when purchase results arrive.
 */
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import b2.z_2;

import com.android.billingclient.api.Purchase;
import com.applovin.impl.mediation.u_2;
import com.google.android.gms.internal.measurement.l4_2;
import com.google.android.gms.internal.play_billing.i_2;
import com.google.android.gms.internal.play_billing.o_2;
import com.ralsarix.ilauncher.lite.R;

import app.theme.ThemeItemAction;
import app.ads.settings.AdsPrefs;
import app.premium.PurchaseCallback;
import colorpicker.dialog.MultiTypeDelegate;
import d3.d_2;
import d3.g_2;
import d3.j_2;
import d3.m_2;
import d3.n_2;
import k2.l_2;
import launcher.pager.PagerDelayedTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingManager {

    public final Activity activity;

    public final PurchaseCallback callback;

    /**
     * Set true only in onBillingSetupFinished on code 0. While it is false, product loading
     * returns an empty list at once.
     */
    public boolean connected;

    public MultiTypeDelegate premiumView;

    public ThemeItemAction subscriptionView;

    public final boolean restoreOnConnect;

    public final d_2 client;

    public final Handler handler;

    /**
     * Starts at 4, which matches neither branch of PurchaseUpdateListener.onPurchasesUpdated.
     * Purchase results therefore change nothing until it is set to 1 (the id_pay product) or 2
     * (the subscription ids).
     */
    public int productType = 4;

    /**
     * Removed before each post, so at most one retry is pending at a time.
     */
    public final PagerDelayedTask retryRunnable;

    public BillingManager(Activity activity, boolean restore, PurchaseCallback callback) {
        PurchaseUpdateListener listener = new PurchaseUpdateListener(this);

        retryRunnable = new PagerDelayedTask(this, 5);

        this.activity = activity;
        this.restoreOnConnect = restore;
        this.callback = callback;
        handler = new Handler();
        connected = false;

        // The builder gets the purchase listener and a non-null value in client.a before the
        // checks below. Each failed check throws IllegalArgumentException, so a null activity
        // fails at construction.
        d3.c_2 client = new d3.c_2(activity);
        client.b = listener;
        n_2 pendingPurchases = new n_2((Object) null);
        pendingPurchases.b = true;
        client.a = new z_2((Object) null);

        if (activity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        } else if (client.b == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        } else if (client.a == null) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        } else {
            if (client.b != null) {
                this.client = new d_2(activity, client.b);
            } else {
                this.client = new d_2(activity);
            }

            // Called last, after every field is assigned, so anything it triggers sees a complete
            // manager.
            this.client.e(this);
        }
    }

    public final void onBillingSetupFinished(g_2 result) {
        if (result.b == 0) {
            connected = true;
            // History restore happens only when the manager was built with restore set to true.
            if (restoreOnConnect) {
                boolean premium = AdsPrefs.isPremium(activity);
                d_2 client = this.client;
                // The inapp history query is skipped for users AdsPrefs already marks as premium.
                // The subs query below runs either way.
                if (!premium) {
                    BillingHistoryHandler billingHistoryHandler = new BillingHistoryHandler(this);
                    // When client.b() is false or client.j returns null, the handler is still
                    // called with a fallback result and a null list. Because the list is null, it
                    // writes nothing.
                    if (!client.b()) {
                        l_2 logger = client.f;
                        g_2 BillingResult = m_2.l;
                        logger.m(com.bumptech.glide.c_2.u(2, 11, BillingResult));
                        billingHistoryHandler.onPurchaseHistory(BillingResult, null);
                    } else if (client.j(new j_2(client, "inapp", billingHistoryHandler, 3), 30000L, new androidx.appcompat.widget.j_2(client, billingHistoryHandler, 17), client.f()) == null) {
                        g_2 listener = client.h();
                        client.f.m(com.bumptech.glide.c_2.u(25, 11, listener));
                        billingHistoryHandler.onPurchaseHistory(listener, null);
                    }
                }

                // Subscription history always ends in onPurchaseHistoryQueried. The fallback paths
                // pass i_2.e in place of a query result, and that list decides whether the
                // subscribed flag is set or cleared.
                PurchaseUpdateListener listener = new PurchaseUpdateListener(this);
                if (client.b()) {
                    if (TextUtils.isEmpty("subs")) {
                        o_2.e("BillingClient", "Please provide a valid product type.");
                        client.f.m(com.bumptech.glide.c_2.u(50, 9, m_2.g));
                        com.google.android.gms.internal.play_billing.c_2 google = com.google.android.gms.internal.play_billing.e_2.b;
                        listener.onPurchaseHistoryQueried(i_2.e);
                    } else if (client.j(new j_2(client, "subs", listener, 2), 30000L, new androidx.appcompat.widget.j_2(client, listener, 16), client.f()) == null) {
                        g_2 BillingResult = client.h();
                        client.f.m(com.bumptech.glide.c_2.u(25, 9, BillingResult));
                        com.google.android.gms.internal.play_billing.c_2 google = com.google.android.gms.internal.play_billing.e_2.b;
                        listener.onPurchaseHistoryQueried(i_2.e);
                    }
                } else {
                    client.f.m(com.bumptech.glide.c_2.u(2, 9, m_2.l));
                    com.google.android.gms.internal.play_billing.c_2 google = com.google.android.gms.internal.play_billing.e_2.b;
                    listener.onPurchaseHistoryQueried(i_2.e);
                }
            }

            // Product loading goes through the callback's activity and that activity's
            // purchaseManager, not necessarily this instance. The three ids requested are id_pay,
            // id_sub_month and id_sub_year.
            if (callback != null) {
                PurchaseCallback manageProductsCallback = callback;
                BillingManager billingManager = manageProductsCallback.activity.purchaseManager;

                String[] skuList = new String[3];
                PurchaseCallback callback = new PurchaseCallback(manageProductsCallback.activity);
                skuList[0] = manageProductsCallback.activity.getString(R.string.id_pay);
                skuList[1] = manageProductsCallback.activity.getString(R.string.id_sub_month);
                skuList[2] = manageProductsCallback.activity.getString(R.string.id_sub_year);
                d_2 productClient = billingManager.client;

                // When not connected, the fresh callback receives an empty list straight away.
                if (!billingManager.connected) callback.onProductsLoaded(new ArrayList<>());
                else {
                    List productIds = new ArrayList<>();
                    Collections.addAll(productIds, skuList);

                    // One params object serves both requests. It is built with type inapp, then
                    // its type field is switched to subs and it is built again. The first request
                    // gets a SkuDetailsCallback tagged 0 and the second one tagged 1.
                    l4_2 skuDetailsParams = new l4_2((u_2) null);
                    skuDetailsParams.b = new ArrayList(productIds);
                    skuDetailsParams.a = "inapp";

                    try {
                        productClient.d(skuDetailsParams.b(), new SkuDetailsCallback(callback, 0));

                        skuDetailsParams.a = "subs";
                        productClient.d(skuDetailsParams.b(), new SkuDetailsCallback(callback, 1));
                    } catch (NullPointerException exception) {
                        callback.onProductsLoaded(new ArrayList<>());
                    }
                }
            }
        } else {
            // Setup failed: drop any pending retry, then post one for 1000 ms later.
            Handler handler = this.handler;
            PagerDelayedTask retry = this.retryRunnable;
            handler.removeCallbacks(retry);
            handler.postDelayed(retry, 1000L);
        }
    }

    /**
     * Stores the purchase token as pay_sub_Token and each product id as sub_type. When a purchase
     * has several ids, each write replaces the one before, so sub_type ends with the last id.
     */
    public static void saveSubscription(BillingManager source, Purchase purchase) {
        String purchaseToken = purchase.b();
        Context context = source.activity;
        context.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().putString("pay_sub_Token", purchaseToken).apply();

        ArrayList<String> skuList = (ArrayList<String>) purchase.c();
        for (String str : skuList) {
            context.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().putString("sub_type", str).apply();
        }
    }

}
