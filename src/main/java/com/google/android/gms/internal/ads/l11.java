package com.google.android.gms.internal.ads;

/**
 * Exception thrown to indicate a specific error code.
 *
 */
public final class l11 extends Exception {
    /**
     * Creates an exception with the given error code and message.
     *
     * <p>See also {@link Exception#Exception(String)}.
     */
    public l11(int errorCode, String message) {
        super(message);
        this.a = errorCode;
    }

    /**
     * Creates an exception with the given error code that wraps the given cause.
     *
     * <p>See also {@link Exception#Exception(Throwable)}.
     */
    public l11(Exception cause, int errorCode) {
        super(cause);
        this.a = errorCode;
    }

    /** The error code of this exception. */
    public final int a;
}
