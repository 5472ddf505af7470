// Stand-in for Firebase Remote Config RemoteConfigComponent: getFetchTask() gives the default remote config.
package remoteconfig;

public class ConfigComponent {
    public static final ConfigComponent INSTANCE = new ConfigComponent();

    public final RemoteConfigFetchTask defaultConfig = new RemoteConfigFetchTask();

    public RemoteConfigFetchTask getFetchTask() {
        return defaultConfig;
    }
}
