// Stand-in for the UMP consent SDK's provider of the reset-side consent manager.
package app.consent;

import app.core.ConsentManager;

public class ConsentResetProvider implements Provider {
    public final ConsentManagerProvider managerProvider;

    public ConsentResetProvider(ConsentManagerProvider managerProvider) {
        this.managerProvider = managerProvider;
    }

    @Override
    public ConsentManager get() {
        return managerProvider.get();
    }
}
