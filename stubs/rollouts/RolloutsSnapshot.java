// Stand-in for Firebase Remote Config RolloutsState.
package rollouts;

import java.util.Set;

public class RolloutsSnapshot {
    public final Set assignments;

    public RolloutsSnapshot(Set assignments) {
        this.assignments = assignments;
    }
}
