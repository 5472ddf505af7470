/*
 * Each method forwards its arguments to one platform setter or field on a JobInfo builder, a
 * Configuration or a StrictMode policy builder. These members exist only from API 26, so callers
 * must check the SDK level first.
 */
package app.compat2;

import android.app.job.JobInfo;
import android.content.res.Configuration;
import android.os.StrictMode;

/**
 * Static wrappers around newer platform setters.
 */
public abstract class CompatHelper {

    public static void setStorageNotLowRequired(JobInfo.Builder b, boolean required) {
        b.setRequiresStorageNotLow(required);
    }

    public static void setBatteryNotLowRequired(JobInfo.Builder b, boolean required) {
        b.setRequiresBatteryNotLow(required);
    }

    public static void setColorMode(Configuration cfg, int colorMode) {
        cfg.colorMode = colorMode;
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder b) {
        b.detectUnbufferedIo();
    }
}
