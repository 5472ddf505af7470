// Stand-in for Firebase LibraryVersion.
package app.platform;

public class VersionEntry {
}
