// Stand-in for the UMP consent SDK's (Dagger) Factory.
package app.consent;

public interface Factory extends Provider {
}
