/*
 * Holds an input string, a start index, a limit and a next-match function for a sequence of regex
 * matches. Each call to iterator starts a new MatchSequenceIterator that reads these fields.
 */
package text.digits;

import functions.MatcherFunction;
import sequences.TextSequence;

import java.util.Iterator;

public final class MatchSequence implements TextSequence {
    public final CharSequence input;
    public final int limit;
    public final MatcherFunction nextMatcher;
    public final int startIndex;

    /**
     * Accepts a NextMatchFinder but stores it under the MatcherFunction type.
     */
    public MatchSequence(String input, int startIndex, int limit, NextMatchFinder matcherFunction) {
        this.input = input;
        this.startIndex = startIndex;
        this.limit = limit;
        this.nextMatcher = matcherFunction;
    }

    @Override
    public final Iterator iterator() {
        return new MatchSequenceIterator(this);
    }
}
