/*
 * Adds one exception as suppressed to another by invoking the method found by
 * SuppressMethodHolder, and does nothing when that method is null; it also hands out a default
 * suppression strategy.
 */
package throwables;

import strategies.DefaultSuppressionStrategy;
import strategies.SuppressionStrategy;

import java.lang.reflect.Method;

public class ThrowableHelper {
    /**
     * exception is recorded on cause; cause receives the call.
     */
    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Method method = SuppressMethodHolder.addSuppressedMethod;
            if (method != null) {
                method.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            // The throw keyword only satisfies the compiler, since rethrow always throws before
            // returning.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns a new DefaultSuppressionStrategy on each call.
     */
    public SuppressionStrategy createStrategy() {
        return new DefaultSuppressionStrategy();
    }

    // Rethrows checked reflection exceptions unchanged, without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
