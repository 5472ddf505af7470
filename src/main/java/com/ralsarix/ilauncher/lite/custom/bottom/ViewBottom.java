/*
 * Builds the dock strip: a blurred background whose height is 24.8% of screen width, with a
 * content layout stretched over it that holds one icon view per dock item. Callers set the home
 * result and settings before setArrApps, because each new icon view copies whatever those fields
 * hold when it is created. setStatusView reaches only views that already exist, so it belongs
 * after setArrApps. Changes to settings, items or children end in layoutIcons, which animates the
 * icons into a centred row. removeItem takes a view out of appViews and then asks it to animate
 * out with this dock as its CardCallback.
 */
package com.ralsarix.ilauncher.lite.custom.bottom;

import app.blur.BlurBackgroundView;
import app.home.PrefsHelper;
import app.home.view.CardCallback;
import app.home.view.HomeItemView;
import app.home.view.LottieHomeItemView;
import app.home.HomeResult;
import app.home.WallpaperLoader;
import app.ui.DisplayMode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralsarix.ilauncher.lite.custom.icon.ViewApp;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemPager;
import com.ralsarix.ilauncher.lite.item.ItemSetting;

import java.util.ArrayList;

public class ViewBottom extends RelativeLayout implements CardCallback {

    /**
     * This is the list object passed to setArrApps, not a copy, so removeItem also removes the
     * entry from the caller's list.
     */
    public ArrayList arrApps;
    public BlurBackgroundView blurView;
    public RelativeLayout contentLayout;
    public ItemSetting itemSetting;
    public HomeResult homeResult;
    public DisplayMode statusView;
    /**
     * Holds one view per dock item in display order; layoutIcons places views by their index here,
     * and getSize reports this list's length.
     */
    public ArrayList<HomeItemView> appViews = new ArrayList<>();

    public ViewBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        // On a 1080-pixel-wide screen the strip is 267 pixels high after truncation; layoutIcons
        // uses the same 24.8% to centre icons vertically.
        int size = (int) (getResources().getDisplayMetrics().widthPixels * 24.8f / 100f);

        this.blurView = new BlurBackgroundView(getContext());
        // The fixed id lets the content layout's ALIGN_TOP and ALIGN_BOTTOM rules refer to the
        // blur view.
        this.blurView.setId(6546);
        addView(this.blurView, new LayoutParams(-1, size));
        this.contentLayout = new RelativeLayout(getContext());
        // The layout starts at match-parent, and the two alignment rules then clamp it to the blur
        // view's top and bottom, so the icons follow the strip's margins.
        LayoutParams params1 = new LayoutParams(-1, -1);
        params1.addRule(RelativeLayout.ALIGN_TOP, this.blurView.getId());
        params1.addRule(RelativeLayout.ALIGN_BOTTOM, this.blurView.getId());
        addView(this.contentLayout, params1);
    }

    public void setHomeResult(HomeResult homeResult) {
        this.homeResult = homeResult;
    }

    public void setItemSetting(ItemSetting itemSetting) {
        this.itemSetting = itemSetting;
        this.blurView.setItemSetting(itemSetting);
        int size = getResources().getDisplayMetrics().widthPixels;
        // The top margin is 3.3% of width, for example 35 pixels on a 1080-pixel-wide screen.
        int marTop = (int) (size * 3.3f / 100f);
        LayoutParams params = (LayoutParams) this.blurView.getLayoutParams();
        if (itemSetting.isShowNavigation) {
            int screenHeight = PrefsHelper.getScreenHeight(getContext());
            int navHeight = PrefsHelper.getNavigationSize(getContext());
            int marTopSearch = PrefsHelper.getStatusSize(getContext()) + size * 2 / 25;
            int iconSize = (size * 23) / 100;
            // One home-grid cell is the icon size (23% of width) plus the leftover height shared
            // over six rows, clamped between 0 and 1.8% of width, which is at most 19 extra pixels
            // at 1080 wide.
            int itemSize = iconSize + (int) Math.min(Math.max(0f, (screenHeight - navHeight / 2 - marTopSearch - iconSize * 6 - size * 35.1f / 100f) / 6f), size * 1.8f / 100f);
            // Space left below the home grid decides how far the dock sits above the navigation bar
            int bottomHeight = screenHeight - marTopSearch - itemSize * 6 - (size * 43) / 100;
            // For a 126-pixel navigation bar, a short remaining space gives an 84-pixel bottom
            // margin; otherwise the margin is the full 126.
            int marBottom = bottomHeight < navHeight ? navHeight * 2 / 3 : navHeight;
            params.setMargins(0, marTop, 0, marBottom);
        } else if (itemSetting.stylePhone8) {
            // With stylePhone8 the strip has no bottom margin; the last case uses the top margin
            // at both ends.
            params.setMargins(0, marTop, 0, 0);
        } else {
            params.setMargins(0, marTop, 0, marTop);
        }
        this.blurView.setLayoutParams(params);
        // New margins move the strip, and the icons are laid out again with the new settings.
        layoutIcons();
    }

    public void setStatusView(DisplayMode statusView) {
        this.statusView = statusView;
        for (HomeItemView view : this.appViews) {
            view.setStatusView(statusView);
        }
    }

    /**
     * Views are appended without removing earlier ones, so a second call keeps both sets in
     * appViews and in the content layout.
     */
    public void setArrApps(ArrayList<ItemHome> arrApps) {
        this.arrApps = arrApps;
        for (ItemHome itemHome : arrApps) {
            HomeItemView view;
            // An item whose widget has type 12 gets a Lottie view; every other item gets an app
            // icon view.
            if (itemHome.itemMyWidget != null && itemHome.itemMyWidget.type == 12) {
                view = new LottieHomeItemView(getContext());
            } else {
                view = new ViewApp(getContext(), null);
            }
            this.contentLayout.addView(view);
            // Each dock view gets its label hidden and a delete button and badge added, then is
            // bound in this order: home result, settings, item.
            view.label.setVisibility(GONE);
            view.addDeleteButton();
            view.addBadge();
            view.setHomeResult(homeResult);
            view.setItemSetting(this.itemSetting);
            view.setItemHome(itemHome);
            this.appViews.add(view);
            // A null bitmap makes sampleColor set the default colour, and it has effect only for
            // attached type 2 items.
            if (view instanceof ViewApp) {
                ((ViewApp) view).sampleColor(null, 0f);
            }
        }
        layoutIcons();
    }

    /**
     * Returns at once when appViews is empty, since the vertical offset is read from the first
     * view.
     */
    public final void layoutIcons() {
        if (this.appViews.isEmpty()) {
            return;
        }
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        int size = (int) ((widthPixels * 23f) / 100f);
        // This centres the icon inside the strip: with a 1000-pixel width the strip is 248 high,
        // and a 200-pixel icon leaves a margin of 24; subtracting a 10-pixel top margin gives a
        // translationY of 14.
        float margin = (((widthPixels * 24.8f) / 100f) - this.appViews.get(0).getSize()) / 2f;
        int translationY = (int) (margin - this.appViews.get(0).getMarTop());
        // With width 1000 and icon slot 230, one icon sits at x 385.
        if (this.appViews.size() == 1) {
            this.appViews.get(0).animate().translationY((float) translationY).translationX(((float) (widthPixels - size)) / 2f).setDuration(260L).start();
        } else if (this.appViews.size() == 2) {
            // Two icons sit at 270 and 500, touching at the screen centre.
            this.appViews.get(0).animate().translationY((float) translationY).translationX((float) ((widthPixels / 2) - size)).setDuration(260L).start();
            this.appViews.get(1).animate().translationY((float) translationY).translationX((float) (widthPixels / 2)).setDuration(260L).start();
        } else if (this.appViews.size() == 3) {
            // Three icons sit at 155, 385 and 615, with the middle one centred.
            this.appViews.get(0).animate().translationY((float) translationY).translationX((float) ((widthPixels / 2) - ((size * 3) / 2))).setDuration(260L).start();
            this.appViews.get(1).animate().translationY((float) translationY).translationX(((float) (widthPixels - size)) / 2f).setDuration(260L).start();
            this.appViews.get(2).animate().translationY((float) translationY).translationX(((float) (widthPixels + size)) / 2f).setDuration(260L).start();
        } else {
            // Four or more icons place only indices 0 to 3, at 40, 270, 500 and 730 for a
            // 1000-pixel width.
            this.appViews.get(0).animate().translationY((float) translationY).translationX((float) ((widthPixels / 2) - (size * 2))).setDuration(260L).start();
            this.appViews.get(1).animate().translationY((float) translationY).translationX((float) ((widthPixels / 2) - size)).setDuration(260L).start();
            this.appViews.get(2).animate().translationY((float) translationY).translationX((float) (widthPixels / 2)).setDuration(260L).start();
            this.appViews.get(3).animate().translationY((float) translationY).translationX((float) ((widthPixels / 2) + size)).setDuration(260L).start();
        }
    }

    public void setViewBlur(WallpaperLoader wallpaperLoader) {
        this.blurView.setViewBlur(wallpaperLoader);
    }

    @Override
    public void setAlpha(float f) {
        super.setAlpha(f);
        // At alpha zero the dock becomes INVISIBLE, so it is not drawn and gets no touches but
        // keeps its layout space; any other alpha makes it visible again.
        if (f == 0f) {
            setVisibility(INVISIBLE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    @Override
    public final void removeChildView(View view) {
        // The view is removed only if it is still a child of the content layout.
        if (this.contentLayout.indexOfChild(view) != -1) {
            this.contentLayout.removeView(view);
        }
        // The icons are laid out again even when nothing was removed; removeItem has already taken
        // the view out of appViews, so the row closes the gap.
        layoutIcons();
    }

    public final void removeItem(ItemHome itemHome) {
        // Items match by identity, not equality.
        for (HomeItemView view : this.appViews) {
            ItemHome viewHome = view.getItemHome();
            if (viewHome == itemHome) {
                this.appViews.remove(view);
                this.arrApps.remove(itemHome);
                view.resetView();
                view.animateOut(this);
                // Returning right after appViews.remove stops the for-each before it sees the
                // changed list and throws ConcurrentModificationException.
                return;
            } else if (viewHome.type == 2) {
                // A type 2 item that did not match is searched page by page for the item, and a
                // hit removes it from there instead.
                for (ItemPager itemPager : viewHome.arrFolder) {
                    if (itemPager.arrApp.contains(itemHome)) {
                        // When removeFromFolder returns false, the folder icon is redrawn before
                        // the view is rebound to refresh.
                        if (!viewHome.removeFromFolder(itemHome)) {
                            viewHome.renderFolderIcon(getContext());
                        }
                        view.setItemHome(viewHome);
                        // This break leaves only the page loop, so the scan of the other dock
                        // views goes on.
                        break;
                    }
                }
            }
        }
    }

    public final void updateItem(ItemHome itemHome) {
        for (HomeItemView view : this.appViews) {
            // No early return: every view bound to this instance is rebound.
            if (view.getItemHome() == itemHome) {
                view.setItemHome(itemHome);
            }
        }
    }

    public int getSize() {
        // Counts views, not entries in arrApps.
        return this.appViews.size();
    }
}
