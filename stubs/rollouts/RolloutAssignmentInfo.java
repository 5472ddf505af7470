// Stand-in for Firebase Remote Config RolloutAssignment (the value the builder makes).
package rollouts;

public class RolloutAssignmentInfo {
    public static int marker;

    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    public RolloutAssignmentInfo(String rolloutId, String variantId, String parameterKey, String parameterValue,
                                 long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }
}
