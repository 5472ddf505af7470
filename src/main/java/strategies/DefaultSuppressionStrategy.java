/*
 * Default SuppressionStrategy, adding no members of its own.
 */
package strategies;

public class DefaultSuppressionStrategy implements SuppressionStrategy {
}
