/*
 * Shows one page of the home grid. bind rebuilds a child view for every item of an ItemPager and
 * places each at its cell, and appViews mirrors those children for all later calls. Show, hide,
 * status, setting, blur and widget refresh calls fan out to every view in the list. Removals
 * animate a view out with this page as CardCallback; removeChildView then detaches it and drops it
 * from appViews, and arrangeIcons moves the rest to their current cells. initView must run before
 * the other methods, since appViews is null until then.
 */
package com.ralsarix.ilauncher.lite.custom.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.PathInterpolator;

import app.home.PrefsHelper;
import app.home.view.CardCallback;
import app.home.view.HomeItemView;
import app.home.view.LottieHomeItemView;
import app.home.view.RingHomeItemView;
import app.icon.draw.AppIconView;
import app.receiver.HomeActions;
import app.ui.DisplayMode;

import com.ralsarix.ilauncher.lite.custom.icon.ViewApp;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemPager;
import com.ralsarix.ilauncher.lite.item.ItemSetting;

import java.util.ArrayList;
import java.util.Iterator;

public class ViewPagerApp extends BasePageView implements CardCallback {

    public ArrayList<HomeItemView> appViews;
    public int screenHeight;

    public ViewPagerApp(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void removeChildView(View view) {
        // Views that are no longer children are ignored; only HomeItemView children are reset and
        // dropped from appViews.
        if (indexOfChild(view) != -1) {
            removeView(view);
            if (view instanceof HomeItemView) {
                ((HomeItemView) view).resetView();
                this.appViews.remove(view);
            }
        }
    }

    @Override
    public final void initView() {
        this.appViews = new ArrayList<>();
        this.screenHeight = PrefsHelper.getScreenHeight(getContext());
    }

    @Override
    public final void onShow() {
        // onShow is forwarded to every view in list order.
        Iterator it = this.appViews.iterator();
        while (it.hasNext()) {
            ((HomeItemView) it.next()).onShow();
        }
    }

    @Override
    public final void onHomeRemoved(ItemHome itemHome) {
        // Only the first view bound to this instance is animated out. It stays in appViews until
        // removeChildView runs for it.
        Iterator it = this.appViews.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            HomeItemView view = (HomeItemView) it.next();
            if (view.getItemHome() == itemHome) {
                view.animateOut(this);
                break;
            }
        }
        // A null argument matches no view, so every remaining view goes through moveTo.
        arrangeIcons(null);
    }

    @Override
    public final void removeApps(ArrayList<ItemHome> arrayList) {
        Iterator it = this.appViews.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            HomeItemView view = (HomeItemView) it.next();
            // Items match by identity, and the inner break stops at the first hit for a view.
            Iterator<ItemHome> it2 = arrayList.iterator();
            while (it2.hasNext()) {
                if (view.getItemHome() == it2.next()) {
                    view.animateOut(this);
                    break;
                }
            }
        }
        arrangeIcons(null);
    }

    @Override
    public final void onHide() {
        Iterator it = this.appViews.iterator();
        while (it.hasNext()) {
            ((HomeItemView) it.next()).onHide();
        }
    }

    @Override
    public final void bind(ItemSetting itemSetting, ItemPager itemPager) {
        // The setting and pager are kept so that refresh can reapply the setting later.
        this.setting = itemSetting;
        this.pager = itemPager;
        // Old views are reset before the list is cleared, since nothing references them
        // afterwards.
        removeAllViews();
        if (!this.appViews.isEmpty()) {
            Iterator it = this.appViews.iterator();
            while (it.hasNext()) {
                ((HomeItemView) it.next()).resetView();
            }
        }
        this.appViews.clear();
        Iterator<ItemHome> it2 = itemPager.arrApp.iterator();
        while (it2.hasNext()) {
            ItemHome next = it2.next();
            HomeItemView customView;
            // Type 3 gets a ring view bound as a widget; homeResult must implement HomeActions, or
            // the cast throws ClassCastException.
            if (next.type == 3) {
                RingHomeItemView ringView = new RingHomeItemView(getContext());
                customView = ringView;
                ((HomeActions) this.homeResult).bindWidgetView(next, ringView);
            } else if (next.type == 4 && next.itemMyWidget != null && next.itemMyWidget.type == 12) {
                // Type 4 with widget type 12 gets a Lottie view; all other items get an app icon
                // view, with a badge only for types 1 and 2.
                customView = new LottieHomeItemView(getContext());
            } else {
                customView = new ViewApp(getContext(), null);
                if (next.type == 1 || next.type == 2) {
                    customView.addBadge();
                }
            }
            // Each view is added as a child before its home result, item and setting are set.
            customView.addDeleteButton();
            addView(customView);
            customView.setHomeResult(this.homeResult);
            customView.setItemHome(next);
            customView.setItemSetting(itemSetting);
            // Coordinates are read from the pager entry before binding and written onto whatever
            // item the view holds after setItemHome.
            int locX = next.locX;
            int locY = next.locY;
            if (customView.itemHome != null) {
                customView.itemHome.locX = locX;
                customView.itemHome.locY = locY;
                // When locX is -1 the view is not placed and keeps its default translation and
                // scale.
                if (locX != -1) {
                    // computePosition returns the translation pair as {x, y}.
                    int[] a = customView.computePosition(locX, locY);
                    customView.setTranslationX((float) a[0]);
                    customView.setTranslationY((float) a[1]);
                    customView.setScaleX(1.0f);
                    customView.setScaleY(1.0f);
                    // lastX and lastY record the resting position that was just applied.
                    customView.lastX = a[0];
                    customView.lastY = a[1];
                }
            }
            this.appViews.add(customView);
        }
    }

    @Override
    public final void applyBlurBitmap(Bitmap bitmap, float centerY) {
        // Only app icon views are tinted; the float goes to sampleColor as its horizontal offset
        // factor.
        Iterator it = this.appViews.iterator();
        while (it.hasNext()) {
            HomeItemView view = (HomeItemView) it.next();
            if (view instanceof ViewApp) {
                ((ViewApp) view).sampleColor(bitmap, centerY);
            }
        }
    }

    @Override
    public final void updateHome(ItemHome itemHome) {
        // Only the first matching view is rebound, unlike the dock's updateItem, which rebinds
        // every match.
        Iterator it = this.appViews.iterator();
        while (it.hasNext()) {
            HomeItemView view = (HomeItemView) it.next();
            if (view.getItemHome() == itemHome) {
                view.setItemHome(itemHome);
                return;
            }
        }
    }

    @Override
    public void setStatusView(DisplayMode displayMode) {
        super.setStatusView(displayMode);
        Iterator it = this.appViews.iterator();
        while (it.hasNext()) {
            ((HomeItemView) it.next()).setStatusView(displayMode);
        }
    }

    @Override
    public final void refresh() {
        // Every view gets the setting stored by bind again.
        Iterator it = this.appViews.iterator();
        while (it.hasNext()) {
            ((HomeItemView) it.next()).setItemSetting(this.setting);
        }
    }

    @Override
    public final void refreshWidgets() {
        // Type 4 items must have a non-null itemMyWidget. showPhoto runs for widget type 8 always,
        // for type 9 only with clock style 7, and for type 11 with styles 3 to 8 inclusive; other
        // widgets are unchanged.
        Iterator it = this.appViews.iterator();
        while (it.hasNext()) {
            HomeItemView view = (HomeItemView) it.next();
            ItemHome itemHome = view.getItemHome();
            if (itemHome.type == 4) {
                if (itemHome.itemMyWidget.type == 8) {
                    ((AppIconView) view.getViewContent()).showPhoto();
                } else if (itemHome.itemMyWidget.type == 9) {
                    if (itemHome.itemMyWidget.itemWidgetColorClock.style == 7) {
                        ((AppIconView) view.getViewContent()).showPhoto();
                    }
                } else if (itemHome.itemMyWidget.type == 11) {
                    if (itemHome.itemMyWidget.style >= 3 && itemHome.itemMyWidget.style <= 8) {
                        ((AppIconView) view.getViewContent()).showPhoto();
                    }
                }
            }
        }
    }

    /**
     * The view passed in animates over 780 ms back to scale 1 at its cell, and every other view
     * goes through moveTo; a null argument moves all views through moveTo.
     */
    public final void arrangeIcons(HomeItemView view) {
        for (HomeItemView view2 : this.appViews) {
            if (view2 == view) {
                int[] a = view2.computePosition(view2.getLocX(), view2.getLocY());
                // The curve's negative second control value dips below zero, so the view backs off
                // slightly before moving to its cell.
                view2.animate().setDuration(780L).scaleX(1.0f).scaleY(1.0f).translationX((float) a[0]).translationY((float) a[1]).setInterpolator(new PathInterpolator(0.705f, -0.225f, 0.335f, 0.995f)).start();
            } else {
                view2.moveTo(view2.getLocX(), view2.getLocY());
            }
        }
    }

}
