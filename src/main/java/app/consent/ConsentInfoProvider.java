/*
 * Factory that assembles a new ConsentClient on each get call from its providers plus the shared
 * main-thread Handler and ConsentExecutor of BackgroundTask.
 */
package app.consent;

import android.app.Application;
import android.os.Handler;

import app.client.ConsentClient;
import app.common.NullChecks;
import app.core.ConsentManager;

public final class ConsentInfoProvider implements Factory {
    public final Provider applicationProvider;
    public final Provider contextProvider;
    /**
     * Despite its name, this provider supplies the ConsentStore; the Handler always comes from
     * BackgroundTask.
     */
    public final Provider handlerProvider;
    public final Provider managerProvider;
    public final Provider requestProvider;
    public final Provider stateProvider;
    public final Provider holderProvider;

    public ConsentInfoProvider(androidx.fragment.app.m_2 applicationProvider,
                               Provider contextProvider,
                               Provider handlerProvider,
                               Provider stateProvider,
                               ConsentManagerProvider managerProvider,
                               ConsentResetProvider requestProvider,
                               Provider holderProvider) {
        super();
        this.applicationProvider = applicationProvider;
        this.contextProvider = contextProvider;
        this.handlerProvider = handlerProvider;
        this.stateProvider = stateProvider;
        this.managerProvider = managerProvider;
        this.requestProvider = requestProvider;
        this.holderProvider = holderProvider;
    }

    @Override
    public ConsentClient get() {
        Application application = (Application) this.applicationProvider.get();
        // contextProvider yields a ConsentConfig here, not an AppContext as in
        // ConsentFormProvider.
        ConsentConfig context = (ConsentConfig) this.contextProvider.get();
        // Reading this field triggers BackgroundTask's static setup if it has not run yet.
        Handler handler = BackgroundTask.mainHandler;
        NullChecks.checkNotNull(handler);
        ConsentExecutor executor = BackgroundTask.backgroundExecutor;
        NullChecks.checkNotNull(executor);
        ConsentStore storage = (ConsentStore) this.handlerProvider.get();
        ConsentState state = (ConsentState) this.stateProvider.get();
        // The casts match the constructor parameter types; both calls return a ConsentManager, the
        // second from ConsentResetProvider, and they go to ConsentClient as separate arguments.
        ConsentManager consentManager = ((ConsentManagerProvider) this.managerProvider).get();
        ConsentManager consentReset = ((ConsentResetProvider) this.requestProvider).get();
        ExecutorHolder holder = (ExecutorHolder) this.holderProvider.get();
        // Argument order must match ConsentClient's constructor: application, config, handler,
        // executor, store, state, manager, reset manager, holder.
        return new ConsentClient(application, context, handler, executor, storage, state, consentManager, consentReset, holder);
    }
}
