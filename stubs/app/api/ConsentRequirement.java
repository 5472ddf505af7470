// Stand-in for the UMP consent SDK's consent requirement values.
package app.api;

public enum ConsentRequirement {
    UNKNOWN, REQUIRED, NOT_REQUIRED
}
