/*
 * Page-change callback that drives the wallpaper effects from ViewPager2 events, reading and
 * writing state on the shared WallpaperController. Scrolling turns the position into a wallpaper
 * offset and hands it to the system, the pages and the blur views. Selecting a page loads or
 * reuses the blurred bitmap, bounces ring-mode placeholder pages to real ones, and updates the dot
 * indicator.
 */
package app.home;

import android.os.IBinder;

import androidx.viewpager2.widget.ViewPager2;

import app.blur.BlurBackgroundView;
import app.compat.ActionDispatcher;
import app.ui.DisplayMode;
import com.ironsource.mediationsdk.testSuite.e.c_2;
import com.ralsarix.ilauncher.lite.custom.ViewBlur;
import com.ralsarix.ilauncher.lite.custom.ViewBlurSearch;
import com.ralsarix.ilauncher.lite.custom.ViewDotPagerNew;
import com.ralsarix.ilauncher.lite.custom.bottom.ViewBottom;
import com.ralsarix.ilauncher.lite.custom.page.BasePageView;

public final class WallpaperPageListener extends ViewPager2.OnPageChangeCallback
{
    public final ViewPager2 pager;
    public final ViewBottom bottom;
    public final ViewBlurSearch search;
    public final ViewBlur blur;
    public final ViewDotPagerNew dotPager;
    public final WallpaperLoader effect;
    public final WallpaperController controller;

    public WallpaperPageListener(final WallpaperController controller, final ViewPager2 pager, final ViewBottom bottom, final ViewBlurSearch search, final WallpaperLoader effect, final ViewBlur blur, final ViewDotPagerNew dotPager)
    {
        this.controller = controller;
        this.pager = pager;
        this.bottom = bottom;
        this.search = search;
        this.effect = effect;
        this.blur = blur;
        this.dotPager = dotPager;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        // Only scrolls starting on pages 1 through pageCount - 3 move the wallpaper; with 5 pages,
        // that means positions 1 and 2.
        if (position == 0 || position >= controller.getPageCount() - 2)
        {
            return;
        }
        // Example: position 1 with positionOffset 0.5 and a step of 0.333 gives 0.5 × 0.333 ≈
        // 0.167.
        controller.pageOffset = (position - 1 + positionOffset) * controller.offsetStep;
        IBinder windowToken = pager.getWindowToken();
        controller.wallpaper.setWallpaperOffsets(windowToken, controller.pageOffset, 0);
        controller.updateWallpaperStep();
        controller.updatePageOffsets();
        // The bottom bar and the search field each draw their own blur from this offset, so both
        // are redrawn.
        BlurBackgroundView blurView = bottom.blurView;
        blurView.blurOffset = controller.pageOffset;
        blurView.invalidate();
        search.wallpaperOffset = controller.pageOffset;
        search.invalidate();
    }

    @Override
    public final void onPageScrollStateChanged(int state)
    {

    }

    @Override
    public final void onPageSelected(int position)
    {
        if (position == 1 || position == controller.getPageCount() - 2)
        {
            final BasePageView page = controller.getPage(position);
            effect.callback = new ActionDispatcher(blur, 29);
            // loadId is the last page whose blur was requested. It is set before the thread
            // starts, so selecting that page again reuses the bitmap instead of loading it twice.
            if (effect.loadId == position)
            {
                blur.setBmBlur(effect.bitmap);
            }
            else
            {
                effect.loadId = position;
                new Thread(new c_2(effect, 10, page)).start();
            }
        }

        controller.updateWallpaperStep();
        int pageCount = controller.getPageCount();
        // In ring mode the first and last pages are placeholders that jump back to the real pages
        if (controller.loopMode == DisplayMode.RING)
        {
            if (position == 0)
            {
                // Moving the pager fires onPageSelected again for the real page, which then
                // updates the dots.
                pager.setCurrentItem(1);
            }
            else if (position == pageCount - 1)
            {
                pager.setCurrentItem(pageCount - 2);
            }
        }
        controller.pageState.currentPage = pageCount;
        if (position == 0 || position == pageCount - 1)
        {
            return;
        }
        // Example: 5 pages give 3 in ring mode and 4 otherwise.
        final int size = (controller.loopMode == DisplayMode.RING ? pageCount - 1 : pageCount) - 1;
        effect.offsetY = position;
        effect.offsetX = size;
        dotPager.setPageShow(position);
    }
}
