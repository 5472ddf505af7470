// Stand-in for Firebase Remote Config RolloutAssignment.Builder.
package rollouts;

public class RolloutAssignmentBuilder {
    public String rolloutId;
    public String variantId;
    public String parameterKey;
    public String parameterValue;
    public long templateVersion;
    public int setFields;

    public RolloutAssignmentInfo build() {
        if (setFields != 1 || rolloutId == null || variantId == null || parameterKey == null || parameterValue == null) {
            // The message names no property here, while the library's message lists each one that
            // is missing.
            throw new IllegalStateException("Missing required properties");
        }
        return new RolloutAssignmentInfo(rolloutId, variantId, parameterKey, parameterValue, templateVersion);
    }
}
