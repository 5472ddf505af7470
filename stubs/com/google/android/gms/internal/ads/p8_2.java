// Stand-in for the UMP consent-form controller (placed in the ads package); it keeps its inputs only.
package com.google.android.gms.internal.ads;

import android.app.Application;
import android.os.Handler;

public class p8_2 {
    public final Application a;
    public final Object b;
    public final Handler c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;

    public p8_2(Application application, Object context, Handler handler, Object executor, Object executorHolder,
                Object consentManager, Object settings, Object store) {
        this.a = application;
        this.b = context;
        this.c = handler;
        this.d = executor;
        this.e = executorHolder;
        this.f = consentManager;
        this.g = settings;
        this.h = store;
    }
}
