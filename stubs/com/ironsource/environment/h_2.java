// Stand-in for IronSource device utils: there is no advertising id or limit-ad-tracking value here.
package com.ironsource.environment;

import android.content.Context;

public class h_2 {
    public static String C(Context context) {
        return "";
    }

    public static String D(Context context) {
        return "";
    }
}
