/*
 * Starts a StringBuilder with two strings in order; a null argument is appended as the text
 * "null".
 */
package strings;

public final class StringBuilders {
    public static StringBuilder of(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }
}
