/*
 * Holds a generic type in canonical form and caches its raw class and hash code. The type comes
 * either from the type argument of an anonymous direct subclass or from a Type passed in. Equality
 * compares only the canonical types, so a token made by subclassing and one built from the same
 * Type are equal.
 */
package typetoken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import reflection.TypeUtils;

public class TypeToken<T> {
    public final Type type;
    public final Class rawType;
    public final int cachedHash;

    public TypeToken() {
        Type superclass = getClass().getGenericSuperclass();
        // A superclass that is not parameterized means either that TypeToken was extended without
        // a type argument, or that a class sits in between. For example, new
        // TypeToken<List<String>>() {} passes both checks and yields rawType List.
        if (!(superclass instanceof ParameterizedType)) {
            if (superclass == TypeToken.class) {
                throw new IllegalStateException(
                        "TypeToken must be created with a type argument: new TypeToken<...>() {}; When using code shrinkers (ProGuard, R8, ...) make sure that generic signatures are preserved.");
            }
            throw new IllegalStateException("Must only create direct subclasses of TypeToken");
        }
        ParameterizedType pt = (ParameterizedType) superclass;
        if (pt.getRawType() == TypeToken.class) {
            type = TypeUtils.canonicalize(pt.getActualTypeArguments()[0]);
            rawType = TypeUtils.getRawType(type);
            cachedHash = type.hashCode();
            return;
        }
        throw new IllegalStateException("Must only create direct subclasses of TypeToken");
    }

    public TypeToken(Type type) {
        Objects.requireNonNull(type);
        this.type = TypeUtils.canonicalize(type);
        rawType = TypeUtils.getRawType(this.type);
        cachedHash = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeToken
                && TypeUtils.typesEqual(type, ((TypeToken<?>) o).type);
    }

    @Override
    public final int hashCode() {
        return cachedHash;
    }

    @Override
    public final String toString() {
        return TypeUtils.typeToString(type);
    }
}
