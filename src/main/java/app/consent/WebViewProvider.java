/*
 * Factory that creates a new ScriptWebView per get call from an AppContext, the shared main-thread
 * Handler and a p8_2.
 */
package app.consent;

import android.os.Handler;

import app.common.NullChecks;

import com.google.android.gms.internal.ads.p8_2;

public final class WebViewProvider implements Factory {
    public final Provider activityProvider;
    public final Provider handlerProvider;

    public WebViewProvider(Provider activityProvider, Provider handlerProvider) {
        this.activityProvider = activityProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public ScriptWebView get() {
        AppContext context = (AppContext) this.activityProvider.get();
        Handler handler = BackgroundTask.mainHandler;
        NullChecks.checkNotNull(handler);
        // handlerProvider must be a ConsentFormProvider; its get builds a fresh p8_2, so no two
        // web views share one.
        p8_2 consentInfo = ((ConsentFormProvider) this.handlerProvider).get();
        return new ScriptWebView(context, handler, consentInfo);
    }
}
