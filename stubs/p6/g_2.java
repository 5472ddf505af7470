// Stand-in for a tab's view; e() refreshes it from its tab.
package p6;

public class g_2 {
    public void e() {
    }
}
