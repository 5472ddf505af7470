// Stand-in for the datatransport CCT backend's HTTP response.
package app.backend;

import java.net.URL;

public class HttpResponse {
    public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
    }
}
