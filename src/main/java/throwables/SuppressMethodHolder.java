/*
 * Looks up, once at class load, the public Throwable method named addSuppressed that takes a
 * single Throwable parameter, and stores it in addSuppressedMethod. When no such method exists the
 * field stays null, so callers must check it before invoking.
 */
package throwables;

import java.lang.reflect.Method;

public abstract class SuppressMethodHolder {
    public static final Method addSuppressedMethod;

    static {
        Method addSuppressed;
        Method[] throwableMethods = Throwable.class.getMethods();
        int length = throwableMethods.length;
        int i = 0;
        // Stops at the first name-and-signature match; running off the end sets the result to
        // null.
        while (true) {
            if (i >= length) {
                addSuppressed = null;
                break;
            }
            addSuppressed = throwableMethods[i];
            if (addSuppressed.getName().equals("addSuppressed")) {
                Class<?>[] parameterTypes = addSuppressed.getParameterTypes();
                if (parameterTypes.length == 1 && Throwable.class.equals(parameterTypes[0])) {
                    break;
                }
            }
            i++;
        }
        addSuppressedMethod = addSuppressed;
        // getSuppressed is searched for as well, but the result is not kept
        for (int j = 0; j < length && !throwableMethods[j].getName().equals("getSuppressed"); j++) {
        }
    }
}
