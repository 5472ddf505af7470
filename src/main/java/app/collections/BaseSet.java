/*
 * Abstract set base whose final size() simply returns the subclass's count().
 */
package app.collections;

import java.util.AbstractSet;
import java.util.Set;

public abstract class BaseSet extends AbstractSet implements Set {
    public BaseSet() {
    }

    public abstract int count();

    @Override
    public final int size() {
        return count();
    }
}
