/*
 * Wallpaper settings screen: a titled page whose lower section holds a three-column wallpaper
 * grid, with a banner under it. setInterface creates the adapter, so it must run before
 * addWallpaper, which edits the adapter's list directly and notifies each change.
 */
package app.wallpaper;

import app.ui.SettingHeader;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.activity.wallpaper.item.ItemWallpaper;
import com.zenlerix.myadslibrary.ads.BannerView;

import java.util.ArrayList;

import wallpaper.WallpaperAdapter;
import wallpaper.WallpaperListener;

public final class WallpaperPage extends SettingHeader {
   public WallpaperAdapter adapter;
   public BannerView banner;

   public WallpaperPage(Context context) {
      super(context);
      this.setTitle(R.string.wallpapers);
   }

   public final void addWallpaper(String oldData, String newData) {
      WallpaperAdapter adapter = this.adapter;
      ArrayList wallpapers = adapter.wallpapers;
      // With oldData, the last item whose data equals it is removed, searching from the end, and
      // the new item goes in at position 2; without it, the new item goes in at position 1. Either
      // way the list must already be long enough for that index, or add throws.
      if (oldData != null) {
         int last = wallpapers.size() - 1;

         for(int index = last; index >= 0; --index) {
            if (((ItemWallpaper)wallpapers.get(index)).data.equals(oldData)) {
               wallpapers.remove(index);
               adapter.notifyItemRemoved(index);
               break;
            }
         }

         // Insertion happens even when no item matched oldData.
         wallpapers.add(2, new ItemWallpaper(null, newData));
         adapter.notifyItemInserted(2);
         return;
      }

      wallpapers.add(1, new ItemWallpaper(null, newData));
      adapter.notifyItemInserted(1);
   }

   public void setInterface(WallpaperListener listener) {
      LinearLayout section = addSection(4);
      LinearLayout.LayoutParams sectionParams = (LinearLayout.LayoutParams) section.getLayoutParams();
      // Height 0 with weight 1 makes the section take the page's remaining height, leaving room
      // for the banner added after it.
      sectionParams.bottomMargin = 0;
      sectionParams.height = 0;
      sectionParams.weight = 1.0F;
      section.setLayoutParams(sectionParams);
      RecyclerView recyclerView = new RecyclerView(this.getContext());
      recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
      section.addView(recyclerView, new LinearLayout.LayoutParams(-1, 0, 1.0F));
      Context adapterContext = this.getContext();
      this.adapter = new WallpaperAdapter(adapterContext, listener);
      recyclerView.setAdapter(this.adapter);
      this.getContext();
      // Three columns scrolling vertically (orientation 1).
      recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 3, 1, false));
      Context bannerContext = this.getContext();
      this.banner = new BannerView(bannerContext);
      // Added last, so it follows the section at full width and wrapped height.
      this.addView(this.banner, -1, -2);
   }
}
