/*
 * Record support for runtimes without records. isRecord reports false for every class, and the
 * three lookup methods throw UnsupportedOperationException, so callers must check isRecord before
 * asking for an accessor, constructor or component names.
 */
package app.reflect;

import app.records.RecordSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class UnsupportedRecordFactory extends RecordSupport {
    public UnsupportedRecordFactory() {
        super(0);
    }

    @Override
    public final Method getRecordAccessor(Class cls, Field field) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public final Constructor getRecordConstructor(Class cls) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public final String[] getRecordComponentNames(Class cls) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public final boolean isRecord(Class cls) {
        // Every class counts as a non-record here, which keeps callers away from the throwing
        // methods above.
        return false;
    }
}
