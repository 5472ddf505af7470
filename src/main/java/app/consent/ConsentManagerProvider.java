/*
 * Factory that builds a new ConsentManager per get call from the application, a ConsentRequest
 * from ConsentRequestProvider, and the ConsentStore.
 */
package app.consent;

import android.app.Application;

import app.core.ConsentManager;

public final class ConsentManagerProvider implements Factory {
    public final Provider applicationProvider;
    public final Provider requestProvider;
    public final Provider storageProvider;

    public ConsentManagerProvider(androidx.fragment.app.m_2 protectedEditionProvider,
                                  ConsentRequestProvider requestProvider,
                                  Provider storageProvider) {
        super();
        this.applicationProvider = protectedEditionProvider;
        this.requestProvider = requestProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public ConsentManager get() {
        Application application = (Application) this.applicationProvider.get();
        ConsentRequest consentRequest = ((ConsentRequestProvider) this.requestProvider).get();
        ConsentStore storage = (ConsentStore) this.storageProvider.get();
        // The fixed values 26 and 0 are passed unchanged as the last two constructor arguments, so
        // every manager built here gets the same pair.
        return new ConsentManager(application, consentRequest, storage,
                26, 0);
    }
}
