/*
 * Adds no members; every WallpaperListener is also a HistoryResultListener.
 */
package wallpaper;

public interface WallpaperListener extends HistoryResultListener {
}
