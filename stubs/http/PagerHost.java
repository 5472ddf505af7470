// Stand-in for okhttp HttpUrl.
package http;

public class PagerHost {
    public final String url;

    /**
     * Unlike okhttp HttpUrl, the string is neither parsed nor checked.
     */
    public PagerHost(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
