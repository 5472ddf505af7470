/*
 * Abstract list base that routes size() to count() and remove(int) to removeAt; both are final, so
 * subclasses implement only the abstract pair.
 */
package app.collections;

import java.util.AbstractList;
import java.util.List;

public abstract class BaseList extends AbstractList implements List {
    public BaseList() {
    }

    public abstract int count();

    @Override
    public final int size() {
        return count();
    }

    public abstract Object removeAt(int i2);

    @Override
    public final Object remove(int i) {
        return removeAt(i);
    }
}
