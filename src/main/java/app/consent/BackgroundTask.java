/*
 * Creates one main-looper Handler and one ConsentExecutor when the class loads, shared by the
 * provider factories.
 */
package app.consent;

import android.os.Handler;
import android.os.Looper;

public abstract class BackgroundTask {
    public static final Handler mainHandler;
    public static final ConsentExecutor backgroundExecutor;

    static {
        mainHandler = new Handler(Looper.getMainLooper());
        backgroundExecutor = new ConsentExecutor();
    }
}
