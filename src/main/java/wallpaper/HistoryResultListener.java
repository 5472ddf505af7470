package wallpaper;

/**
 * Owner of the wallpaper list; the tile clicks cast it back to ActivityWallpaper.
 */
public interface HistoryResultListener {
}
