// Stand-in for Firebase Analytics' persisted session values, kept in memory.
package analytics;

public class AnalyticsPreferences {
    public static final long SESSION_TIMEOUT = 1800000L;

    public final LongValue lastActivityTime = new LongValue();
    public final LongValue sessionId = new LongValue();
    public final BooleanValue newSessionPending = new BooleanValue();
    public final StringValue referrerValue = new StringValue();

    public boolean isSessionExpired(long timestamp) {
        return timestamp - lastActivityTime.value > SESSION_TIMEOUT;
    }

    public static class LongValue {
        public long value;

        public void set(long value) {
            this.value = value;
        }
    }

    public static class BooleanValue {
        public boolean value;

        public boolean get() {
            return value;
        }

        public void set(boolean value) {
            this.value = value;
        }
    }

    public static class StringValue {
        public String value;

        public String get() {
            return value;
        }
    }
}
