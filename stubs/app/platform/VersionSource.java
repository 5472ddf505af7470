// Stand-in for a Firebase platform-info interface (no member is called through it).
package app.platform;

public interface VersionSource {
}
