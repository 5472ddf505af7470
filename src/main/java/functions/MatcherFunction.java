package functions;

public interface MatcherFunction {
    /** Returns {start, length} of the next delimiter at or after from, or null when none is left. */
    int[] find(CharSequence input, int from);
}
