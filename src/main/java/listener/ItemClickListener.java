/*
 * One static method that accepts any value and returns without acting.
 */
package listener;

public final class ItemClickListener {
    public static void q(Object value) {
    }
}
