/*
 * Empty abstract base that only extends CollectionSizesKt and adds nothing.
 */
package app.collections;

import text.digits.CollectionSizesKt;

public abstract class AbstractDelegate extends CollectionSizesKt {
    protected AbstractDelegate() {
    }
}
