// Stand-in for Firebase FirebaseApp: one default app whose component runtime serves Remote Config.
package firebase;

import android.content.Context;

import remoteconfig.ConfigComponent;

public class FirebaseApp {
    public static FirebaseApp defaultApp;

    public final ComponentRuntime componentRuntime = new ComponentRuntime();

    public static FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp();
        }
        return defaultApp;
    }

    public static FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return defaultApp;
    }

    /**
     * This never throws here, while the library's check throws IllegalStateException once the app
     * has been deleted.
     */
    public void checkNotDeleted() {
    }

    public static class ComponentRuntime {
        public <T> T get(Class<T> type) {
            return type == ConfigComponent.class ? type.cast(ConfigComponent.INSTANCE) : null;
        }
    }
}
