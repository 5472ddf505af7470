/*
 * Reflection helpers: record support comes from UnsupportedRecordFactory, and constructors are
 * turned into text by Gson's ReflectionHelper.
 */
package reflect;

import app.reflect.UnsupportedRecordFactory;

import com.google.gson.internal.reflect.ReflectionHelper;

import java.lang.reflect.Constructor;

import records.RecordAccess;

public final class ReflectionUtils {
    public static final RecordAccess recordSupport = new UnsupportedRecordFactory();

    public static String describeConstructor(Constructor constructor) {
        return ReflectionHelper.constructorToString(constructor);
    }
}
