// Stand-in for the UMP consent-form controller (placed in the ads package).
package com.google.android.gms.internal.ads;

import android.app.Application;
import android.os.Handler;

public class p8_2 {
    public p8_2(Application application, Object context, Handler handler, Object executor, Object executorHolder,
                Object consentManager, Object settings, Object store) {
    }
}
