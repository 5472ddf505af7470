/*
 * Adds no members of its own to the MatcherFunction it extends.
 */
package text.digits;

import functions.MatcherFunction;

public interface NextMatchFinder extends MatcherFunction {
}
