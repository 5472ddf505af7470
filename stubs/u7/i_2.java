// Stand-in for Firebase Remote Config RemoteConfigComponent: c() gives the default FirebaseRemoteConfig.
package u7;

public class i_2 {
    public static final i_2 INSTANCE = new i_2();

    public final b_2 a = new b_2();

    public b_2 c() {
        return a;
    }
}
