/*
 * Action key and status code; the default status 1 is never dispatched.
 */
package app.consent;

public final class ConsentRecord {
    public String key;
    public int status = 1;
}
