// Stand-in for okhttp HttpUrl.Builder: accepts http and https URLs.
package http;

public class UrlBuilder {
    public String url;

    /**
     * The base is ignored here, so relative input throws, while okhttp resolves it against the
     * base.
     */
    public void parse(PagerHost base, String input) {
        if (!input.regionMatches(true, 0, "http:", 0, 5) && !input.regionMatches(true, 0, "https:", 0, 6)) {
            throw new IllegalArgumentException("Expected URL scheme 'http' or 'https' but was '" + input + "'");
        }
        url = input;
    }

    public PagerHost build() {
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        return new PagerHost(url);
    }
}
