// Stand-in for the UMP consent SDK's (Dagger) null check.
package app.common;

public final class NullChecks {
    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
