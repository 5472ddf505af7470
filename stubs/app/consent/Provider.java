// Stand-in for the UMP consent SDK's (javax.inject) Provider.
package app.consent;

public interface Provider {
    Object get();
}
