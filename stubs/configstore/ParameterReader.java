// Stand-in for Firebase Remote Config ConfigGetParameterHandler: values come from the Remote Config stand-in's defaults.
package configstore;

public class ParameterReader {
    public String getValue(String key) {
        String value = u7.b_2.DEFAULTS.get(key);
        return value == null ? "" : value;
    }
}
