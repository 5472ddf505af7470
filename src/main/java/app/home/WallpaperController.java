/*
 * Keeps the system wallpaper offset and the blurred wallpaper layers in step with a ViewPager2
 * home screen. The constructor hands the WallpaperLoader to the search and bottom views, registers
 * a WallpaperPageListener on the pager, and seeds the loader's offsets for page 1. While the user
 * scrolls, the listener calls back into updateWallpaperStep and updatePageOffsets. pageState and
 * loopMode are not set here and must be assigned before the first page event, since
 * updateWallpaperStep writes pageState.
 */
package app.home;

import android.app.WallpaperManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.consent.ConsentAnimator;
import androidx.core.content.ContextCompat;
import app.ui.DisplayMode;
import com.ralsarix.ilauncher.lite.custom.ViewBlur;
import com.ralsarix.ilauncher.lite.custom.ViewBlurSearch;
import com.ralsarix.ilauncher.lite.custom.ViewDotPagerNew;
import com.ralsarix.ilauncher.lite.custom.bottom.ViewBottom;
import com.ralsarix.ilauncher.lite.custom.page.BasePageView;

public final class WallpaperController
{
    public ConsentAnimator pageState;
    public DisplayMode loopMode;
    public float offsetStep;
    public float pageOffset;
    public final Context context;
    public final ViewPager2 pager;
    public final ViewBlur blur;
    public final WallpaperLoader effect;
    public final View[] pageViews;
    public final WallpaperManager wallpaper;
    public final WallpaperPageListener listener;

    public WallpaperController(final Context context, final ViewPager2 pager, final ViewBlur blur, final WallpaperLoader effect, final ViewBottom bottom, final ViewDotPagerNew dotPager, final ViewBlurSearch search)
    {
        this.context = context;
        this.pager = pager;
        this.blur = blur;
        this.effect = effect;
        this.pageViews = new View[]
        {
            bottom, dotPager
        };
        wallpaper = WallpaperManager.getInstance(context);
        search.setViewBlur(effect);
        bottom.setViewBlur(effect);
        listener = new WallpaperPageListener(this, pager, bottom, search, effect, blur, dotPager);
        pager.registerOnPageChangeCallback(listener);
        // These are the values onPageSelected stores for page 1 outside ring mode: offsetY is the
        // position and offsetX the last index.
        int pageCount = getPageCount();
        effect.offsetY = 1;
        effect.offsetX = pageCount - 1;
    }

    public final int getPageCount()
    {
        // Three pages are assumed until an adapter is attached.
        return pager.getAdapter() != null ? pager.getAdapter().getItemCount() : 3;
    }

    public final BasePageView getPage(final int pageIdx)
    {
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child. A page that
        // is not laid out, or is not a BasePageView, gives null.
        View recyclerView = pager.getChildAt(0);
        if (recyclerView instanceof RecyclerView)
        {
            RecyclerView.LayoutManager layoutManager = ((RecyclerView) recyclerView).getLayoutManager();
            if (layoutManager != null)
            {
                View view = layoutManager.findViewByPosition(pageIdx);
                if (view instanceof BasePageView)
                   return ((BasePageView) view);
            }
        }
        return null;
    }

    public final void updateWallpaper()
    {
        // 0 is PackageManager.PERMISSION_GRANTED. Without the permission, the loader is cleared
        // instead of being given the wallpaper drawable.
        boolean hasWallpaper = ContextCompat.checkSelfPermission(this.context, "android.permission.READ_EXTERNAL_STORAGE") == 0;
        if (hasWallpaper)
        {
            effect.setWallpaper(wallpaper.peekDrawable());
        }
        else
        {
            effect.setWallpaper(null);
        }
    }

    public final void updateWallpaperStep()
    {
        int pageCount = getPageCount();
        pageState.currentPage = pageCount;
        // Two pages are left out of the step count, one more in ring mode
        int steps = pageCount - (loopMode == DisplayMode.RING ? 3 : 2);
        // Example: 5 pages give 3 steps and 0.333 per page, or 2 steps and 0.5 in ring mode.
        // Math.max keeps the divisor at least 1 when there are too few pages.
        float offset = 1.0f / Math.max(1, steps);
        // The system step is pushed only when it changes.
        if (offset != offsetStep)
        {
            wallpaper.setWallpaperOffsetSteps(offset, 0f);
            offsetStep = offset;
        }
    }

    public final void updatePageOffsets()
    {
        for (int i = 0; i < getPageCount(); i++)
        {
            BasePageView page = getPage(i);
            if (page != null)
            {
                page.applyBlurBitmap(effect.scaledBitmap, pageOffset);
            }
        }
    }
}
