/*
 * Handles a tap on a page-indicator dot and picks one of two actions from the path fixed at
 * construction. Path 0 drives the activity's page listener through a full pull. Any other path
 * acts only while the activity is in RING mode. It then builds the gallery overlay if needed,
 * attaches it to the root layout once, calls leaveEditMode(false), clears old bitmaps and starts a
 * background thread with the gallery and page controller. Both paths reach the activity through
 * the pager's listener cast to HomeActions, and do nothing when that listener is null.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

import app.blur2.BlurLayout;
import app.home.WallpaperController;
import app.receiver.HomeActions;
import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.custom.ViewDotPagerNew;
import ui.gallery.GalleryView;

import java.util.ArrayList;

public final class DotClickListener implements View.OnClickListener
{
    /**
     * Selects the branch in onClick: 0 for the pull sequence, anything else for the gallery.
     */
    public final int path;
    public final ViewDotPagerNew data;

    public DotClickListener(ViewDotPagerNew viewDotPagerNew, int path)
    {
        this.path = path;
        this.data = viewDotPagerNew;
    }
    @Override
    public final void onClick(View paramView)
    {
        switch (this.path){
            case 0:
                if (this.data.onListener != null)
                {
                    // The listener must be a HomeActions, otherwise this cast throws
                    // ClassCastException.
                    MainActivity mainActivity = ((HomeActions) this.data.onListener).activity;
                    // onPull(1.0F) runs before onPullComplete; keep this order.
                    mainActivity.pageListener.onPull(1.0F);
                    mainActivity.pageListener.onPullComplete();
                }
                break;
            default:
                if (this.data.onListener != null)
                {
                    MainActivity mainActivity = ((HomeActions) this.data.onListener).activity;
                    if (mainActivity.status == DisplayMode.RING)
                    {
                        // The gallery view is created once and kept in auxView, so later taps
                        // reuse it with its listeners already wired.
                        if (mainActivity.auxView == null) {
                            GalleryView galleryView = new GalleryView(mainActivity);
                            mainActivity.auxView = galleryView;
                            galleryView.homeResult = mainActivity.homeResultListener;
                            galleryView.wallpaperLoader = mainActivity.animationHelper;

                        }
                        BlurLayout auxView = mainActivity.auxView;
                        auxView.itemSetting = mainActivity.settings;
                        // indexOfChild returns -1 only when the overlay is not attached yet, so a
                        // repeat tap while it is showing does nothing.
                        if (mainActivity.rootLayout.indexOfChild(auxView) == -1)
                        {
                            mainActivity.overlayViews.add(mainActivity.auxView);
                            mainActivity.rootLayout.addView(mainActivity.auxView, new RelativeLayout.LayoutParams(-1, -1));

                            mainActivity.leaveEditMode(false);
                            GalleryView galleryView = (GalleryView)mainActivity.auxView;

                            WallpaperController pageController  = mainActivity.pageController;
                            ArrayList pagerList  = mainActivity.pagerManager.pages;

                            galleryView.show();

                            galleryView.pagerClick = -1;
                            galleryView.recyclerView.animate().alpha(1.0F).setDuration(260L).start();
                            galleryView.pages = pagerList;

                            // Bitmaps from the previous showing are recycled before the list is
                            // cleared, so their pixel memory is released at once instead of
                            // waiting for the garbage collector; null and already-recycled entries
                            // are skipped.
                            if(!galleryView.images.isEmpty()){
                                for (Bitmap bitmap : (ArrayList<Bitmap>) galleryView.images) {
                                    if (bitmap != null && !bitmap.isRecycled()) {
                                        bitmap.recycle();
                                    }
                                }
                                galleryView.images.clear();
                            }
                            (new Thread(new com.ironsource.mediationsdk.testSuite.e.c_2(galleryView, 14, pageController))).start();

                        }
                    }


                }

                break;
        }
    }
}
