/*
 * Factory that builds a new p8_2 on each get call, pulling the application, AppContext,
 * ExecutorHolder, ConsentManager, SuggestResultListener and ConsentStore from its providers and
 * adding the shared main-thread Handler and ConsentExecutor from BackgroundTask. Arguments reach
 * the p8_2 constructor in that fixed order, so each provider's role must line up with the matching
 * constructor parameter.
 */
package app.consent;

import android.app.Application;
import android.os.Handler;

import app.common.NullChecks;
import app.core.ConsentManager;

import com.google.android.gms.internal.ads.p8_2;

public final class ConsentFormProvider implements Factory {
    public final Provider applicationProvider;
    public final Provider contextProvider;
    public final Provider handlerProvider;
    public final Provider requestProvider;
    public final Provider settingsProvider;
    public final Provider storageProvider;

    public ConsentFormProvider(androidx.fragment.app.m_2 applicationProvider,
                               Provider contextProvider,
                               Provider handlerProvider,
                               FormManagerProvider requestProvider,
                               Provider settingsProvider,
                               Provider storageProvider) {
        super();
        this.applicationProvider = applicationProvider;
        this.contextProvider = contextProvider;
        this.handlerProvider = handlerProvider;
        this.requestProvider = requestProvider;
        this.settingsProvider = settingsProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public p8_2 get() {
        Application application = (Application) this.applicationProvider.get();
        AppContext context = (AppContext) this.contextProvider.get();
        Handler handler = BackgroundTask.mainHandler;
        // The statics are set once when BackgroundTask loads, so every instance shares one handler
        // and one executor; checkNotNull guards both.
        NullChecks.checkNotNull(handler);
        ConsentExecutor executor = BackgroundTask.backgroundExecutor;
        NullChecks.checkNotNull(executor);
        ExecutorHolder executorHolder = (ExecutorHolder) this.handlerProvider.get();
        // requestProvider is stored as a plain Provider, but the constructor only accepts a
        // FormManagerProvider, so this cast matches what was passed.
        ConsentManager consentManager = ((FormManagerProvider) this.requestProvider).get();
        SuggestResultListener settings = (SuggestResultListener) this.settingsProvider.get();
        ConsentStore storage = (ConsentStore) this.storageProvider.get();
        return new p8_2(application, context, handler, executor, executorHolder, consentManager, settings, storage);
    }
}
