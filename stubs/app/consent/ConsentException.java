// Stand-in for the UMP consent SDK's internal exception (code, message) and the FormError it reports.
package app.consent;

public class ConsentException extends Exception {
    public final int code;

    public ConsentException(int code, String message) {
        super(message);
        this.code = code;
    }

    public FormError toError() {
        return new FormError(code, getMessage());
    }

    public static class FormError {
        public FormError(int errorCode, String message) {
        }
    }
}
