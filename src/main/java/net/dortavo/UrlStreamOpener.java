/*
 * Shared singleton that turns a URL string into an InputStream by calling java.net.URL.openStream.
 */
package net.dortavo;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class UrlStreamOpener implements com.ironsource.sdk.utils.a.a_2 {
    public final static UrlStreamOpener instance = new UrlStreamOpener();

    @Override
    public final InputStream a(String str) throws IOException {
        // A malformed string throws MalformedURLException, which is an IOException.
        InputStream openStream = new URL(str).openStream();
        return openStream;
    }
}
