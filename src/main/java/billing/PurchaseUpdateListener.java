/*
 * Reacts to purchase results for a BillingManager, with the manager's productType choosing how.
 * For codes 0 and 7 with a list, type 1 marks the id_pay product as owned and sends requests
 * through the client. Type 2 instead saves the first matching subscription and notifies the
 * subscription view. Codes 6, 5 and negative codes show the load_error toast on the view for the
 * current type; code 1 does so only for type 1. onPurchaseHistoryQueried rebuilds the stored
 * subscription state from a list of purchases.
 */
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.c21;
import com.google.android.gms.internal.ads.l20;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.activity.premium.ActivityGoPremiumNew;

import app.theme.ThemeItemAction;
import app.component.ComponentDispatcher;
import app.home.LauncherUtils;
import app.ads.settings.AdsPrefs;
import app.task.DelayedRunnable;
import colorpicker.dialog.MultiTypeDelegate;
import d3.d_2;
import d3.g_2;
import d3.j_2;
import d3.m_2;
import k2.l_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PurchaseUpdateListener {

    public final BillingManager manager;

    public PurchaseUpdateListener(BillingManager manager) {
        this.manager = manager;
    }

    public final void onPurchasesUpdated(g_2 listener, List result) {
        int code = listener.b;
        BillingManager source = manager;

        if (code == 0 || code == 7) {
            if (result != null) {
                // Type 1 handles id_pay and sends other ids down the else path below. Any type
                // other than 1 or 2 leaves the list untouched.
                int productType = source.productType;
                d_2 client = source.client;
                Activity activity = source.activity;

                if (productType == 1) {
                    Iterator it = result.iterator();
                    while (it.hasNext()) {
                        Purchase purchase = (Purchase) it.next();

                        // Every id of every purchase is checked, so a purchase with several ids
                        // runs a branch once per id.
                        for (String id : (ArrayList<String>) purchase.c()) {
                            if (id.equals(activity.getString(R.string.id_pay))) {
                                // Only state 1 sets pay_lifetime. Other states skip straight to
                                // the view refresh below.
                                if (purchase.a() == 1) {
                                    activity.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().putBoolean("pay_lifetime", true).apply();
                                    // A missing acknowledged field counts as true, so only an
                                    // explicit false sends the request.
                                    if (!purchase.c.optBoolean("acknowledged", true)) {
                                        c21 acknowledgePurchase = new c21();
                                        String token = purchase.b();
                                        acknowledgePurchase.a = token;
                                        // A null token throws IllegalArgumentException, which ends
                                        // handling of the whole list.
                                        if (token == null) {
                                            throw new IllegalArgumentException("Purchase token must be set");
                                        }

                                        d3.a_2 task = new d3.a_2(0);
                                        task.b = token;

                                        client.a(task, new ComponentDispatcher(22));
                                    }
                                }

                                MultiTypeDelegate delegate = source.premiumView;
                                if (delegate != null) {
                                    // The premium view refreshes 500 ms later even when the
                                    // purchase state was not 1.
                                    new Handler().postDelayed(new DelayedRunnable(delegate, 14), 500);
                                }
                            } else {
                                // An id other than id_pay builds a d3.a_2 with 1 instead of 0 and
                                // sends it through client.j. BillingHistoryHandler.onBillingSetup
                                // receives the result and refreshes the premium view only on code
                                // 0.
                                c21 acknowledgePurchase = new c21();
                                String token = purchase.b();
                                acknowledgePurchase.a = token;
                                if (token == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }

                                d3.a_2 task = new d3.a_2(1);
                                task.b = token;

                                BillingHistoryHandler billingHistoryHandler = new BillingHistoryHandler(source);
                                // If client.b() is false or client.j returns null, onBillingSetup
                                // still runs, with m_2.l or client.h() as the result.
                                if (!client.b()) {
                                    l_2 logger = client.f;
                                    g_2 billingResult = m_2.l;
                                    logger.m(com.bumptech.glide.c_2.u(2, 4, billingResult));
                                    billingHistoryHandler.onBillingSetup(billingResult);
                                } else if (client.j(new j_2(client, task, billingHistoryHandler, 4), 30000L, new l0.a_2(client, billingHistoryHandler, task, 5, 0), client.f()) == null) {
                                    g_2 timeoutResult = client.h();
                                    client.f.m(com.bumptech.glide.c_2.u(25, 4, timeoutResult));
                                    billingHistoryHandler.onBillingSetup(timeoutResult);
                                }
                            }
                        }
                    }
                } else if (productType == 2) {
                    Iterator it = result.iterator();
                    // The labeled loop lets the first subscription id found end processing of
                    // every remaining purchase, whichever branch it takes.
                    loop_3:
                    while (it.hasNext()) {
                        Purchase purchase = (Purchase) it.next();

                        for (String id : (ArrayList<String>) purchase.c()) {
                            // Monthly, yearly and weekly ids qualify. A purchase with none of them
                            // is skipped and the next purchase is checked.
                            if (id.equals(activity.getString(R.string.id_sub_month)) || id.equals(activity.getString(R.string.id_sub_year)) || id.equals(activity.getString(R.string.id_sub_week))) {
                                // State 1 saves the token and id, sets subscribed and calls
                                // onPurchased. If acknowledged is true or absent, the flag and
                                // onPurchased are applied again. If it is false, an
                                // acknowledgement request goes out with an l20 callback.
                                if (purchase.a() == 1) {
                                    BillingManager.saveSubscription(source, purchase);
                                    AdsPrefs.setSubscribed(activity, true);
                                    ThemeItemAction premiumView = source.subscriptionView;
                                    if (premiumView != null) {
                                        premiumView.onPurchased();
                                    }

                                    if (purchase.c.optBoolean("acknowledged", true)) {
                                        AdsPrefs.setSubscribed(activity, true);
                                        ThemeItemAction view = source.subscriptionView;
                                        if (view != null) {
                                            view.onPurchased();
                                        }
                                    } else {
                                        c21 acknowledgePurchase = new c21();
                                        String token = purchase.b();
                                        acknowledgePurchase.a = token;
                                        if (token == null) {
                                            throw new IllegalArgumentException("Purchase token must be set");
                                        }

                                        d3.a_2 task = new d3.a_2(0);
                                        task.b = token;

                                        client.a(task, new l20(source, 2));
                                    }
                                    break loop_3;
                                } else if (purchase.a() != 2 && purchase.a() == 0) {
                                    ThemeItemAction view = source.subscriptionView;
                                    if (view != null) {
                                        // The view's target must be an ActivityGoPremiumNew; any
                                        // other target throws ClassCastException at this cast.
                                        LauncherUtils.showToast(R.string.load_error, (ActivityGoPremiumNew) view.target);
                                    }
                                }

                                break loop_3;
                            }
                        }
                    }
                }
            }
        } else if (code == 6) {
            // Codes 6 and 5 are handled alike: type 1 toasts on premiumView and type 2 on
            // subscriptionView.
            if (source.productType == 1) {
                MultiTypeDelegate delegate = source.premiumView;
                if (delegate != null) {
                    LauncherUtils.showToast(R.string.load_error, (ActivityGoPremiumNew) delegate.target);
                }
            } else if (source.productType == 2) {
                ThemeItemAction view = source.subscriptionView;
                if (view != null) {
                    LauncherUtils.showToast(R.string.load_error, (ActivityGoPremiumNew) view.target);
                }
            }
        } else if (code == 5) {
            if (source.productType == 1) {
                MultiTypeDelegate delegate = source.premiumView;
                if (delegate != null) {
                    LauncherUtils.showToast(R.string.load_error, (ActivityGoPremiumNew) delegate.target);
                }
            } else if (source.productType == 2) {
                ThemeItemAction view = source.subscriptionView;
                if (view != null) {
                    LauncherUtils.showToast(R.string.load_error, (ActivityGoPremiumNew) view.target);
                }
            }
        } else if (code == 1) {
            // Code 1 toasts only for type 1, so a subscription flow with this code shows nothing.
            if (source.productType == 1) {
                MultiTypeDelegate delegate = source.premiumView;
                if (delegate != null) {
                    LauncherUtils.showToast(R.string.load_error, (ActivityGoPremiumNew) delegate.target);
                }
            }
        } else if (code < 0) {
            if (source.productType == 1) {
                MultiTypeDelegate delegate = source.premiumView;
                if (delegate != null) {
                    LauncherUtils.showToast(R.string.load_error, (ActivityGoPremiumNew) delegate.target);
                }
            } else if (source.productType == 2) {
                ThemeItemAction view = source.subscriptionView;
                if (view != null) {
                    LauncherUtils.showToast(R.string.load_error, (ActivityGoPremiumNew) view.target);
                }
            }
        }
    }

    /**
     * The first purchase in state 1 wins: its token and ids are stored and subscribed is set. If
     * no purchase is in state 1, including an empty list, subscribed is cleared and both strings
     * are emptied. A null list throws NullPointerException in the loop.
     */
    public final void onPurchaseHistoryQueried(List result) {
        BillingManager source = manager;
        Purchase active = null;
        for (Object object : result) {
            Purchase purchaseHistory = (Purchase) object;
            if (purchaseHistory != null && purchaseHistory.a() == 1) {
                active = purchaseHistory;
                break;
            }
        }
        if (active != null) {
            AdsPrefs.setSubscribed(source.activity, true);
            BillingManager.saveSubscription(source, active);
        } else {
            AdsPrefs.setSubscribed(source.activity, false);
            // SkuDetailsPurchaseListener reads an empty pay_sub_Token as no stored subscription.
            source.activity.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().putString("pay_sub_Token", "").apply();
            source.activity.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().putString("sub_type", "").apply();
        }
    }

}
