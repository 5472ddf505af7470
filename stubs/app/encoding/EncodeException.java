// Stand-in for firebase-encoders EncodingException.
package app.encoding;

public class EncodeException extends RuntimeException {
    public EncodeException(String message) {
        super(message);
    }
}
