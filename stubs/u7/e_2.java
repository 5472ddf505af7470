// Stand-in for Firebase Remote Config FirebaseRemoteConfigFetchThrottledException.
package u7;

public class e_2 extends Exception {
    public e_2(String message) {
        super(message);
    }
}
