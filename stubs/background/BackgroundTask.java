// Stand-in for a Google Play services internal callback (a provider of a value).
package background;

public interface BackgroundTask {
    Object get();
}
