/*
 * A sequence of items that can hand out a raw iterator over them.
 */
package sequences;

import java.util.Iterator;

public interface TextSequence {
    Iterator iterator();
}
