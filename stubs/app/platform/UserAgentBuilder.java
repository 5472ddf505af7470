// Stand-in for Firebase DefaultUserAgentPublisher.
package app.platform;

import java.util.Set;

public class UserAgentBuilder {
    public UserAgentBuilder(Set entries, VersionRegistry registry) {
    }
}
