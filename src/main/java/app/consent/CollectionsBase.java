/*
 * An abstract class with no fields or methods, so a subclass inherits nothing from it beyond
 * Object.
 */
package app.consent;

public abstract class CollectionsBase {
}
