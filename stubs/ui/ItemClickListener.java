// Stand-in for the Kotlin string helper okhttp's Request.Builder uses to build its messages.
package ui;

public final class ItemClickListener {
    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
