/*
 * Two public constant int arrays, of two and three ids, shared by other code.
 */
package app.receiver;

public abstract class AttrIds {
   public static final int[] firstAttrs = new int[]{2130969492, 2130969493};
   public static final int[] secondAttrs = new int[]{2130969893, 2130969894, 2130969895};
}
