// Stand-in for Firebase Remote Config FirebaseRemoteConfigServerException (HTTP status a, code b).
package u7;

public class f_2 extends Exception {
    public f_2(int httpStatus, String message, int code) {
        super(message);
    }
}
