// Stand-in for a Google Mobile Ads internal (Dagger) singleton factory.
package factories;

public enum SingletonFactory {
    INSTANCE
}
