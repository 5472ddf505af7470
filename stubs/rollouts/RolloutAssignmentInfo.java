// Stand-in for Firebase Remote Config RolloutAssignment (the value the builder makes).
package rollouts;

public class RolloutAssignmentInfo {
    public RolloutAssignmentInfo(String rolloutId, String variantId, String parameterKey, String parameterValue,
                                 long templateVersion) {
    }
}
