// Stand-in for Firebase Remote Config FirebaseRemoteConfigClientException.
package configerrors;

public class ConfigParseException extends Exception {
    public ConfigParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
