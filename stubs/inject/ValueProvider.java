// Stand-in for a (javax.inject) Provider used by Google Play services internals.
package inject;

public interface ValueProvider {
    Object get();
}
