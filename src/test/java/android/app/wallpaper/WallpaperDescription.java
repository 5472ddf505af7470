package android.app.wallpaper;

/** Host glue: Robolectric 4.18.1's wallpaper shadow names this API 36 class, which the SDK 35 jar lacks. */
public final class WallpaperDescription {
}
