/*
 * Sets up several ad networks when the application process starts, but only for users who are not
 * premium. In that case it also creates an AppOpenManager; for premium users, adManager stays
 * null.
 */
package com.zenlerix.myadslibrary;

import app.component.ComponentDispatcher;

import android.app.Application;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.ironsource.mediationsdk.IronSource;

import ads.appopen.AppOpenManager;

import app.ads.settings.AdsPrefs;

public class MyApplication extends Application {
    public static final int DEFAULT_VALUE = 0;
    public AppOpenManager adManager;

    @Override
    public final void onCreate() {
        super.onCreate();
        if (!AdsPrefs.isPremium(this)) {
            // Sets Meta Audience Network data processing options before that SDK is initialized.
            AdSettings.setDataProcessingOptions(new String[]{"LDU"}, 1, 1000);
            MobileAds.initialize(this);
            AudienceNetworkAds.initialize(this);
            IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY");
            // The MAX mediation provider is set before initializeSdk, so it is in place when
            // initialization starts.
            AppLovinSdk.getInstance(this).setMediationProvider("max");
            AppLovinSdk.getInstance(this).initializeSdk(new ComponentDispatcher(21));
            adManager = new AppOpenManager(this);
        }
    }
}
