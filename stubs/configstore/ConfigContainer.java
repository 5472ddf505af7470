// Stand-in for Firebase Remote Config ConfigContainer (template version, rollouts metadata).
package configstore;

import org.json.JSONArray;

public class ConfigContainer {
    public long templateVersion;
    public JSONArray rolloutsMetadata = new JSONArray();
}
