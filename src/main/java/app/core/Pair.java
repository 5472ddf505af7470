/*
 * Holds two values of any type in public, freely assignable fields.
 */
package app.core;

public final class Pair {
    public Object first;
    public Object second;
}
