/*
 * Marker interface declaring no methods, implemented by DefaultSuppressionStrategy.
 */
package strategies;

public interface SuppressionStrategy {
}
