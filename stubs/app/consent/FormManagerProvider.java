// Stand-in for the UMP consent SDK's provider of the form-side consent manager.
package app.consent;

import app.core.ConsentManager;

public class FormManagerProvider implements Provider {
    public final ConsentManagerProvider managerProvider;

    public FormManagerProvider(ConsentManagerProvider managerProvider) {
        this.managerProvider = managerProvider;
    }

    @Override
    public ConsentManager get() {
        return managerProvider.get();
    }
}
