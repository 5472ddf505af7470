/*
 * Runnable that sends payload for one event over HTTP and may log the response status code. The
 * method string in the event's data selects the path: POST hands the URL, payload and headers to a
 * single call, while GET first builds a URL carrying payload as its encoded query.
 */
package app.tracking;

import android.net.Uri;
import android.util.Log;

import com.ironsource.a.b_2;
import com.ironsource.d.c_2;

import java.util.ArrayList;

public final class EventSendTask implements Runnable {
    public final b_2 event;
    public final String payload;

    public EventSendTask(b_2 event, String payload) {
        this.event = event;
        this.payload = payload;
    }

    @Override
    public void run() {
        final String message;
        c_2 httpResponse;
        try {
            httpResponse = new c_2();
            com.ironsource.a.a_2 eventData = event.b;
            // Copies the headers into a new list for this request.
            ArrayList headers = new ArrayList<>(
                    eventData.f);
            boolean isPost = "POST".equals(eventData.c);
            if (isPost) {
                httpResponse = com.ironsource.d.b_2.a(eventData.a, payload, headers);
            } else if ("GET".equals(eventData.c)) {
                // For GET the payload goes into the URL's query and is also set on the request
                // builder before it is built.
                String requestUrl = Uri.parse(eventData.a)
                        .buildUpon()
                        .encodedQuery(payload)
                        .build()
                        .toString();
                com.ironsource.d.b_2.a_2.a_3 requestBuilder = new com.ironsource.d.b_2.a_2.a_3();
                requestBuilder.b = requestUrl;
                requestBuilder.d = payload;
                requestBuilder.c = "GET";
                requestBuilder.a(headers);
                httpResponse = com.ironsource.d.b_2.a(requestBuilder.a());
            }
            // With any other method no request is made, and the status of the freshly built c_2 is
            // what gets logged.
            message = "response status code: " + httpResponse.a;
            if (eventData.e) {
                Log.d("EventsTracker", message);
            }
        } catch (Exception e) {
            // Any failure, network errors included, is caught and printed, so the task ends
            // without throwing on its thread.
            e.printStackTrace();
        }
    }
}
