// Stand-in for a callback interface the merged delegate declares (no member is called through it).
package homelist;

public interface ThemeSelectionListener {
}
