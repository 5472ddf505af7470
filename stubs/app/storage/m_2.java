// Stand-in for Firebase Remote Config ConfigRealtimeHttpClient. There is no real-time backend: nothing is listened to.
package app.storage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.Date;

public class m_2 {
    public int c;
    public final k_2 o;

    public m_2(k_2 metadata) {
        this.o = metadata;
    }

    /** setIsHttpConnectionRunning */
    public synchronized void i(boolean running) {
    }

    /** startAutoRefresh on the open connection */
    public AutoFetch k(HttpURLConnection connection) {
        return new AutoFetch(connection);
    }

    /** updateBackoffMetadataWithLastFailedStreamConnectionTime */
    public void l(Date time) {
    }

    /** propagateErrors: with nothing listened to, there is no listener to hand the error to. */
    public void g(Exception error) {
    }

    /** retryHttpConnectionWhenBackoffEnds */
    public void h() {
    }

    public static void b(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    /** isStatusCodeRetryable */
    public static boolean d(Integer code) {
        return code == 408 || code == 429 || code == 502 || code == 503 || code == 504;
    }

    /** parseForbiddenErrorResponseMessage */
    public static String f(InputStream stream) {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line);
            }
        } catch (IOException | NullPointerException e) {
            return "Unable to connect to the server, access is forbidden. HTTP status code: 403";
        }
        return text.toString();
    }

    public static class AutoFetch {
        public final HttpURLConnection connection;

        public AutoFetch(HttpURLConnection connection) {
            this.connection = connection;
        }

        /** listenForNotifications: the stand-in has no stream to read. */
        public void c() {
        }
    }
}
