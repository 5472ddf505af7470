// Stand-in for Firebase Remote Config RolloutsState.
package rollouts;

import java.util.Set;

public class RolloutsSnapshot {
    public RolloutsSnapshot(Set assignments) {
    }
}
