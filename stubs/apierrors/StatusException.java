// Stand-in for Google Play services ApiException (status with a status code).
package apierrors;

public class StatusException extends Exception {
    public final Status status;

    public StatusException(int statusCode) {
        super(String.valueOf(statusCode));
        this.status = new Status(statusCode);
    }

    public static class Status {
        public final int statusCode;

        public Status(int statusCode) {
            this.statusCode = statusCode;
        }
    }
}
