/*
 * Builds a dark-themed purchase screen with three price options that act as a single-choice group,
 * and keeps the chosen option's string resource id in selectedKey. onCreate wires the options, the
 * go and close buttons, and a BillingManager whose PurchaseCallback gets this activity, so those
 * helpers can read selectedKey when they act.
 */
package com.ralsarix.ilauncher.lite.activity.premium;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import premium.PremiumClickListener;
import app.premium.PurchaseCallback;

import billing.BillingManager;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.activity.setting.custom.ViewPrice;

public class ActivityGoPremiumNew extends AppCompatActivity implements View.OnClickListener {
    public static final int NO_KEY = 0;
    public BillingManager purchaseManager;

    public ViewPrice monthPrice, lifePrice, yearPrice;
    public int selectedKey;

    @Override
    public void onClick(View view) {
        // Only the three ViewPrice options register this listener, so the cast holds; the key is
        // the one given to that view by setKey in onCreate.
        selectedKey = ((ViewPrice) view).getKey();
        // Comparing each option with the clicked view by identity marks only the clicked one as
        // chosen and clears the other two.
        monthPrice.setChoose(monthPrice == view);
        lifePrice.setChoose(lifePrice == view);
        yearPrice.setChoose(yearPrice == view);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setNavigationBarColor(Color.parseColor("#272727"));
        window.setStatusBarColor(Color.parseColor("#272727"));
        setContentView(R.layout.activity_go_premium);

        monthPrice = findViewById(R.id.v_month);
        lifePrice = findViewById(R.id.v_life);
        yearPrice = findViewById(R.id.v_year);

        monthPrice.setKey(R.string.id_sub_month);
        lifePrice.setKey(R.string.id_pay);
        yearPrice.setKey(R.string.id_sub_year);

        monthPrice.setChoose(false);
        // The lifetime option starts chosen, and selectedKey is set to the same key below so the
        // stored choice matches the highlight before any click.
        lifePrice.setChoose(true);
        yearPrice.setChoose(false);

        monthPrice.setOnClickListener(this);
        lifePrice.setOnClickListener(this);
        yearPrice.setOnClickListener(this);
        selectedKey = R.string.id_pay;

        findViewById(R.id.tv_go).setOnClickListener(new PremiumClickListener(this, 0));
        findViewById(R.id.im_close).setOnClickListener(new PremiumClickListener(this, 1));

        purchaseManager = new BillingManager(this, false, new PurchaseCallback(this));
    }
}
