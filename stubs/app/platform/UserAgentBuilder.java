// Stand-in for Firebase DefaultUserAgentPublisher.
package app.platform;

import java.util.Set;

public class UserAgentBuilder {
    public final Set entries;
    public final VersionRegistry registry;

    public UserAgentBuilder(Set entries, VersionRegistry registry) {
        this.entries = entries;
        this.registry = registry;
    }
}
