// Stand-in for okhttp HttpMethod.
package theme;

public final class ThemeSelectionListener {
    public static boolean permitsRequestBody(String method) {
        return !(method.equals("GET") || method.equals("HEAD"));
    }
}
