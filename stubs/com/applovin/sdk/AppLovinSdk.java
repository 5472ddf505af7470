// Stand-in for AppLovin AppLovinSdk: init does nothing and never reports back.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    public static final AppLovinSdk INSTANCE = new AppLovinSdk();

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * The provider name is dropped here, while AppLovin keeps it for mediation.
     */
    public void setMediationProvider(String provider) {
    }

    public void initializeSdk(SdkInitializationListener listener) {
    }

    public boolean isInitialized() {
        return false;
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
