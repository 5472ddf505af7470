/*
 * Implements MeasurementInterop by forwarding each call to one d1_2 instance. Calls that change
 * state wrap the service and their arguments in a new object, pass it to service.f and return
 * nothing. String queries go through u_2.t with a fresh q0_2, an int selector and a long. The
 * other queries return the service's a, b, d or e result unchanged.
 */
package measurement;

import android.os.Bundle;

import com.applovin.impl.mediation.u_2;
import com.google.android.gms.internal.measurement.d1_2;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.gms.internal.measurement.j1_2;
import com.google.android.gms.internal.measurement.p1_2;
import com.google.android.gms.internal.measurement.q0_2;

import java.util.List;
import java.util.Map;

import analytics.MeasurementInterop;

public final class MeasurementServiceWrapper implements MeasurementInterop {

    public final d1_2 service;

    public MeasurementServiceWrapper(d1_2 service) {
        this.service = service;
    }

    @Override
    public final void logEvent(String event, Bundle parameters, String origin) {
        d1_2 appMeasurement = service;
        appMeasurement.f(new h1_2(appMeasurement, event, origin, parameters, 1));
    }

    @Override
    public final void setConditionalUserProperty(String app, Bundle parameters, String origin) {
        d1_2 appMeasurement = service;
        appMeasurement.f(new p1_2(appMeasurement, app, origin, parameters));
    }

    @Override
    public final void setUserId(String app) {
        d1_2 appMeasurement = service;
        // setUserId and clearConditionalUserProperty both build a j1_2 from the service and one
        // string. They differ only in the final int, 1 here and 0 below.
        appMeasurement.f(new j1_2(appMeasurement, app, 1));
    }

    @Override
    public final String getGmpAppId() {
        d1_2 appMeasurement = service;
        // The string queries differ only in selector and long: 4 here, 0 for the app instance id,
        // 2 for the screen name and 1 for the screen class. All use 500 except the app instance
        // id, which uses 50.
        return u_2.t(appMeasurement, new q0_2(), 4, 500L);
    }

    @Override
    public final int getMaxUserProperties(String str) {
        return this.service.a(str);
    }

    @Override
    public final long getCurrentTime() {
        return this.service.b();
    }

    @Override
    public final void setDefaultEventParameters(Bundle defaultParams) {
        d1_2 appMeasurement = service;
        appMeasurement.f(new f1_2(appMeasurement, defaultParams, 0));
    }

    @Override
    public final String getAppInstanceId() {
        d1_2 appMeasurement = service;
        return u_2.t(appMeasurement, new q0_2(), 0, 50L);
    }

    @Override
    public final void clearConditionalUserProperty(String event) {
        d1_2 appMeasurement = service;
        appMeasurement.f(new j1_2(appMeasurement, event, 0));
    }

    @Override
    public final List getConditionalUserProperties(String app, String params) {
        return this.service.d(app, params);
    }

    @Override
    public final Map getUserProperties(String app, String origin, boolean includeInternalUserProperties) {
        return this.service.e(app, origin, includeInternalUserProperties);
    }

    @Override
    public final String getCurrentScreenName() {
        d1_2 appMeasurement = service;
        return u_2.t(appMeasurement, new q0_2(), 2, 500L);
    }

    @Override
    public final String getCurrentScreenClass() {
        d1_2 appMeasurement = service;
        return u_2.t(appMeasurement, new q0_2(), 1, 500L);
    }
}
