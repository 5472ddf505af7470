/*
 * Exercises the premium purchase screen: product loading, plan selection and failed purchases.
 * Results are checked through the price views, toasts and the paid-state flags in "preferences".
 * The second test feeds store answers straight into SkuDetailsCallback and PurchaseUpdateListener
 * rather than waiting on billing, then idles the main looper for the posted UI updates.
 */
package com.ralsarix.ilauncher.lite.activity.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralsarix.ilauncher.lite.R;

import app.premium.PurchaseCallback;
import billing.PurchaseUpdateListener;
import billing.SkuDetailsCallback;
import com.android.billingclient.api.SkuDetails;
import d3.g_2;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityGoPremiumNewTest {

    @Test
    public void listsNoProductsAndAFailedPurchaseShowsTheError() {
        // With no products from billing, the client still connects but shows no price. Tapping go
        // then shows "Error" without marking a lifetime purchase.
        ActivityGoPremiumNew premium = Robolectric.buildActivity(ActivityGoPremiumNew.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(premium.purchaseManager.connected);
        assertNull(premium.lifePrice.price);
        assertNull(premium.yearPrice.price);
        premium.findViewById(R.id.tv_go).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        assertFalse(premium.getSharedPreferences("preferences", 0).getBoolean("pay_lifetime", false));
    }

    @Test
    public void storeAnswersReachTheScreen() throws Exception {
        ActivityGoPremiumNew premium = Robolectric.buildActivity(ActivityGoPremiumNew.class).setup().get();
        ArrayList<SkuDetails> products = new ArrayList<>();
        // Builds store replies from JSON: the yearly subscription with a price in micros and a
        // currency code, and the one-time product with a price only. No monthly product is given,
        // so its price stays null.
        products.add(new SkuDetails("{\"productId\":\"" + premium.getString(R.string.id_sub_year)
                + "\",\"price\":\"$59.99\",\"price_amount_micros\":59990000,\"price_currency_code\":\"USD\"}"));
        products.add(new SkuDetails("{\"productId\":\"" + premium.getString(R.string.id_pay) + "\",\"price\":\"$99\"}"));
        // Delivers the product list as a reply built from code 0 and an empty string, then idles
        // so the prices reach the views.
        new SkuDetailsCallback(new PurchaseCallback(premium), 1).a(new g_2(0, ""), products);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("$59.99", premium.yearPrice.price);
        // From the yearly price of 59.99 USD, the screen must derive the text "Just 4 USD".
        assertEquals("Just 4 USD", premium.yearPrice.content);
        assertEquals("$99", premium.lifePrice.price);
        assertNull(premium.monthPrice.price);

        premium.monthPrice.performClick();
        premium.findViewById(R.id.tv_go).performClick();
        // A purchase update built with code 6 and no purchases must show the load error and leave
        // the subscription flag unset.
        new PurchaseUpdateListener(premium.purchaseManager).onPurchasesUpdated(new g_2(6, "error"), null);
        assertEquals(premium.getString(R.string.load_error), ShadowToast.getTextOfLatestToast());
        assertFalse(premium.getSharedPreferences("preferences", 0).getBoolean("pay_subs", false));
    }

    @Test
    public void tappingAPlanSelectsOnlyItAndCloseFinishes() {
        ActivityGoPremiumNew premium = Robolectric.buildActivity(ActivityGoPremiumNew.class).setup().get();
        // The one-time product is the plan selected at launch, and tapping the yearly plan must
        // select that plan alone.
        assertEquals(R.string.id_pay, premium.selectedKey);
        premium.yearPrice.performClick();
        assertEquals(R.string.id_sub_year, premium.selectedKey);
        assertTrue(premium.yearPrice.chosen);
        assertFalse(premium.lifePrice.chosen || premium.monthPrice.chosen);
        premium.findViewById(R.id.im_close).performClick();
        assertTrue(premium.isFinishing());
    }
}
