// Stand-in for Firebase GlobalLibraryVersionRegistrar (one shared instance).
package app.platform;

public class VersionRegistry {
    public static VersionRegistry instance;

    public VersionRegistry(int kind) {
    }
}
