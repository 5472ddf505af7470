// Stand-in for datatransport SynchronizationException.
package app.sync;

public class StoreTimeoutException extends RuntimeException {
    public StoreTimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
