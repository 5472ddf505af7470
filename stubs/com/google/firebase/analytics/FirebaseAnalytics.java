// Stand-in for Firebase Analytics FirebaseAnalytics: nothing is collected.
package com.google.firebase.analytics;

import android.content.Context;

public class FirebaseAnalytics {
    public static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }
}
