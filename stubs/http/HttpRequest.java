// Stand-in for okhttp Request: a snapshot of the builder's url, method, headers, body and tags.
package http;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import builder.HttpRequestBuilder;
import history.HistoryResultListener;

public class HttpRequest {
    public final Object url;
    public final Object method;
    public final HistoryResultListener headers;
    public final Object body;
    public final Map tags;

    public HttpRequest(HttpRequestBuilder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.headers = ((HistoryResultListener) builder.headerBuilder).newBuilder();
        this.body = builder.body;
        this.tags = Collections.unmodifiableMap(new LinkedHashMap((Map) builder.headers));
    }
}
