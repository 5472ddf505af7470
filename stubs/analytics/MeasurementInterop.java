// Stand-in for Firebase Analytics' measurement interop interface.
package analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementInterop {
    void logEvent(String event, Bundle parameters, String origin);

    void setConditionalUserProperty(String app, Bundle parameters, String origin);

    void setUserId(String app);

    String getGmpAppId();

    int getMaxUserProperties(String origin);

    long getCurrentTime();

    void setDefaultEventParameters(Bundle parameters);

    String getAppInstanceId();

    void clearConditionalUserProperty(String event);

    List getConditionalUserProperties(String app, String params);

    Map getUserProperties(String app, String origin, boolean includeInternal);

    String getCurrentScreenName();

    String getCurrentScreenClass();
}
