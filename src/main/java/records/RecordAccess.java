/*
 * Abstract access to Java record classes: whether a class is a record, its component names, a
 * constructor for it, and the accessor method matching a field.
 */
package records;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class RecordAccess {
    public abstract boolean isRecord(Class cls);

    public abstract String[] getRecordComponentNames(Class cls);

    public abstract Constructor getRecordConstructor(Class cls);

    public abstract Method getRecordAccessor(Class cls, Field field);
}
