package text.digits;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Yields the {start, end} ranges of the input between delimiters, at most limit ranges when limit
 * is above 0 (the last one then runs to the end).
 */
public final class MatchSequenceIterator implements Iterator {
    public final MatchSequence sequence;
    public int next;
    public int count;
    private int nextSearch;

    public MatchSequenceIterator(MatchSequence sequence) {
        this.sequence = sequence;
        this.next = Math.max(0, Math.min(sequence.startIndex, sequence.input.length()));
        this.nextSearch = this.next;
    }

    @Override
    public final boolean hasNext() {
        return next >= 0;
    }

    @Override
    public final Object next() {
        if (next < 0) throw new NoSuchElementException();
        int length = sequence.input.length();
        int start = next;
        int[] match = null;
        count++;
        if ((sequence.limit <= 0 || count < sequence.limit) && nextSearch <= length) {
            match = sequence.nextMatcher.find(sequence.input, nextSearch);
        }
        if (match == null) {
            next = -1;
            return new int[]{start, length};
        }
        next = match[0] + match[1];
        nextSearch = next + (match[1] == 0 ? 1 : 0);
        if (next > length) next = -1;
        return new int[]{start, match[0]};
    }
}
