// Stand-in for a callback interface whose progress method the merged delegate serves for the animated widget view.
package homelist;

public interface ThemeSelectionListener {
    void onProgress(float progress);
}
