// Stand-in for the datatransport CCT backend's HTTP request (url, api key, body).
package app.backend;

import java.net.URL;

public class HttpRequest {
    public URL url;
    public Object body;
    public String apiKey;
}
