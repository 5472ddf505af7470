/*
 * Captures the generic type ArrayList<ItemWallpaper> in a subclass, so loadWallpapers can pass
 * Gson the full list type.
 */
package wallpaper;

import com.ralsarix.ilauncher.lite.activity.wallpaper.item.ItemWallpaper;

import java.util.ArrayList;

class WallpaperListType extends typetoken.TypeToken<ArrayList<ItemWallpaper>> {

}
