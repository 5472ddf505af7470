/*
 * Builds the widget page: a vertical scroll view that holds a container of home item views packed
 * into two columns, with an Edit button below the container. A blur strip, an add button and a
 * Done label overlay the top, and the add button and Done label appear only in RING mode. bind
 * creates one view per home item of the pager and lays the views out, while onHomeRemoved and
 * updateHome keep homeViews in step with the container. showRing and showDefault switch the page's
 * own mode in statusView2, animate the top controls, toggle swiping on the home pager and push the
 * mode to every child; both require homeResult to be a HomeActions.
 */
package com.ralsarix.ilauncher.lite.custom.page;

import app.ui.DisplayMode;
import app.ui.TouchScrollView;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.home.view.HomeItemView;
import app.home.view.LottieHomeItemView;

import com.github.mmin18.widget.RealtimeBlurView;
import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.MyText;
import com.ralsarix.ilauncher.lite.custom.icon.ViewApp;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemMyWidget;
import com.ralsarix.ilauncher.lite.item.ItemPager;
import com.ralsarix.ilauncher.lite.item.ItemSetting;

import app.icon.draw.AppIconView;

import launcher.pager.PagerClickListener;
import launcher.pager.PagerDelayedTask;
import launcher.pager.PagerHideTask;
import launcher.pager.PagerWidgetListener;
import launcher.pager.ScrollListener;

import java.util.ArrayList;

import app.consent.LauncherChecker;

import app.home.LauncherUtils;
import app.home.PrefsHelper;

import app.receiver.HomeActions;

public class ViewPagerWidget extends BasePageView {
    /**
     * The page's own edit mode, which is DEFAULT or RING. It is separate from the inherited
     * statusView, which only drives the page's alpha.
     */
    public DisplayMode statusView2;
    public RelativeLayout container;
    /**
     * HomeItemView children in the same order as pager.arrApp, which is the order layoutHomeViews
     * uses to place them.
     */
    public ArrayList homeViews;
    /**
     * This initializer runs after the base constructor has already called initView, so the task
     * does not exist yet during initView.
     */
    public final PagerDelayedTask scrollListener = new PagerDelayedTask(this, 0);
    public boolean ringShown;
    public boolean canPull;
    public Handler handler;
    public ImageView addButton;
    public MyText doneText;
    public MyText editText;
    public static final int FLAG_NONE = 0;
    public RealtimeBlurView blurView;
    public boolean editing;

    @Override
    public final void updateHome(ItemHome itemHome) {
        // Matching is by reference. setItemHome is called again with the same instance on the
        // first view holding it, and nothing happens when no view holds it.
        for (HomeItemView item : (ArrayList<HomeItemView>)homeViews) {
            if (item.getItemHome() == itemHome) {
                item.setItemHome(itemHome);
                break;
            }
        }
    }

    public ViewPagerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void initView() {
        // The Handler is created on the constructing thread, which for views is normally the main
        // thread.
        handler = new Handler();
        homeViews = new ArrayList();
        statusView2 = DisplayMode.DEFAULT;
        int width = getResources().getDisplayMetrics().widthPixels;
        int pa1 = width / 100;
        int statusSize = PrefsHelper.getStatusSize(getContext());
        int pa7 = width * 7 / 100;
        int pa10 = (int) (width * 15.3f / 100);
        int pa4 = (int) (width * 6.5f / 100);
        // The top padding leaves room for the status bar and the top controls. Example with width
        // 1080 and status 60: pa1 = 10, pa4 = (int)70.2 = 70, so paTop = 60 + 70 + 50 = 180.
        int paTop = statusSize + pa4 + pa1 * 5;
        final TouchScrollView touchScrollView = new TouchScrollView(getContext());
        touchScrollView.setVerticalScrollBarEnabled(false);
        touchScrollView.setMyScrollTouch(new PagerWidgetListener(this));
        touchScrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollListener(this, touchScrollView, 0));
        // fillViewport stretches the column to at least the viewport height, so taps on empty
        // space below the widgets still reach the column's click listener.
        touchScrollView.setFillViewport(true);
        addView(touchScrollView, -1, -1);
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setPadding(0, paTop, 0, 0);
        touchScrollView.addView(linearLayout, -1, -2);
        LauncherChecker.attachToScroll(touchScrollView).scrollListener = new PagerWidgetListener(this);
        linearLayout.setOnClickListener(new PagerClickListener(this, 0));

        container = new RelativeLayout(getContext());
        // The CHANGING transition animates the children when layoutHomeViews moves them, for
        // example after a removal.
        LayoutTransition layoutTransition = new LayoutTransition();
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
        container.setLayoutTransition(layoutTransition);
        linearLayout.addView(container, -1, -2);

        editText = new MyText(getContext());
        editText.applyResponsiveStyle(4.0f, 600);
        editText.setPadding(pa1 * 4, pa1, pa1 * 4, pa1);
        editText.setText(R.string.edit);
        editText.setTextColor(Color.parseColor("#535353"));
        // The radius of width / 5 is larger than the label's height, which gives the Edit label
        // fully rounded ends.
        editText.setBackground(LauncherUtils.createRoundedDrawable(width / 5, (getResources().getColor(R.color.bg_layout))));
        editText.setOnClickListener(new PagerClickListener(this, 1));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.setMargins(0, width / 12, 0, width / 12);
        linearLayout.addView(editText, layoutParams);

        int padd = (int) (width * 1.2f / 100);

        blurView = (RealtimeBlurView) LayoutInflater.from(getContext()).inflate(R.layout.layout_blur, null);
        blurView.p = true;
        blurView.q = true;
        blurView.setBlurRadius(width * 3 / 100);
        blurView.setOverlayColor(Color.TRANSPARENT);
        // The blur is added after the scroll view, so it draws over scrolled content within the
        // top paTop pixels.
        addView(blurView, new LayoutParams(-1, paTop));

        addButton = new ImageView(getContext());
        addButton.setBackgroundResource(R.drawable.sel_view_ring);
        addButton.setImageResource(R.drawable.ic_add_widget);
        // The add button starts GONE with scale and alpha at 0. animateRing relies on that GONE
        // state to know the controls are hidden.
        addButton.setVisibility(GONE);
        addButton.setPadding(padd, padd, padd, padd);
        // The pivot is the centre of the pa10 x pa4 box, so the scale animation grows the button
        // from its middle.
        addButton.setPivotX(pa10 / 2.0f);
        addButton.setPivotY(pa4 / 2.0f);
        addButton.setScaleX(0.0f);
        addButton.setScaleY(0.0f);
        addButton.setAlpha(0.0f);
        addButton.setOnClickListener(new PagerClickListener(this, 2));

        LayoutParams layoutParams1 = new LayoutParams(pa10, pa4);
        // The button sits top-left, inset pa7 from the side and half of pa1 below the status bar.
        layoutParams1.setMargins(pa7, pa1 / 2 + statusSize, 0, 0);
        addView(addButton, layoutParams1);

        doneText = new MyText(getContext());
        doneText.applyResponsiveStyle(3.5f, 600);
        doneText.setGravity(Gravity.CENTER);
        doneText.setVisibility(GONE);
        doneText.setTextColor(Color.parseColor("#8f8f8f"));
        doneText.setBackgroundResource(R.drawable.sel_view_ring);
        doneText.setText(R.string.done);
        doneText.setPivotX(pa10 / 2.0f);
        doneText.setPivotY(pa4 / 2.0f);
        doneText.setScaleX(0);
        doneText.setScaleY(0);
        doneText.setAlpha(0.0f);
        doneText.setOnClickListener(new PagerClickListener(this, 3));
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(pa10, pa4);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_END);
        // Done mirrors the add button at the top-right, using the same size and margins.
        layoutParams2.setMargins(0, pa1 / 2 + statusSize, pa7, 0);
        addView(doneText, layoutParams2);
    }

    @Override
    public final void bind(ItemSetting setting, ItemPager pager) {
        this.setting = setting;
        this.pager = pager;
        // Old views are detached and reset, then one fresh view per item is created. The
        // indexOfChild check finds nothing once removeAllViews has run.
        container.removeAllViews();
        for (HomeItemView item : (ArrayList<HomeItemView>) homeViews) {
            item.resetView();
            if (container.indexOfChild(item) != -1)
                container.removeView(item);
        }
        homeViews.clear();
        for (ItemHome item : pager.arrApp) {
            // Each view receives homeResult and setting at creation, so setHomeResult must be
            // called before bind. Setting it later does not reach views that already exist.
            homeViews.add(createHomeView(item));
        }
        layoutHomeViews();
    }

    @Override
    public final void refresh() {
        // Only pushes the current setting into the existing views. Items that were added or
        // removed need bind.
        for (HomeItemView item : (ArrayList<HomeItemView>) homeViews) {
            item.setItemSetting(setting);
        }
    }

    @Override
    public final void refreshWidgets() {
        for (HomeItemView item : (ArrayList<HomeItemView>) homeViews) {
            ItemHome itemHome = item.getItemHome();
            // Only these item and widget type codes call showPhoto, and their content view must be
            // an AppIconView. A type 4 item is assumed to carry a non-null itemMyWidget.
            if (itemHome.type == 4) {
                ItemMyWidget widget = itemHome.itemMyWidget;
                if (widget.type == 8) {
                    ((AppIconView) item.getViewContent()).showPhoto();
                } else if (widget.type == 9) {
                    if (widget.itemWidgetColorClock.style == 7) {
                        ((AppIconView) item.getViewContent()).showPhoto();
                    }
                }
            }
        }
    }

    public final HomeItemView createHomeView(ItemHome item) {
        HomeItemView homeItemViewLottie;
        ItemMyWidget widget = item.itemMyWidget;
        // Widget type 12 gets the Lottie view. All others, including items without a widget, get a
        // ViewApp.
        if (widget != null && widget.type == 12) {
            homeItemViewLottie = new LottieHomeItemView(getContext());
        } else {
            homeItemViewLottie = new ViewApp(getContext());
        }
        // The view is added to the container before its setters run. That gives it the container's
        // RelativeLayout.LayoutParams, which layoutHomeViews casts to.
        container.addView(homeItemViewLottie);
        homeItemViewLottie.addDeleteButton();
        homeItemViewLottie.setHomeResult(homeResult);
        homeItemViewLottie.setItemHome(item);
        homeItemViewLottie.setItemSetting(setting);
        // Passing statusView2 makes a view created during RING mode match its siblings.
        homeItemViewLottie.setStatusView(statusView2);
        return homeItemViewLottie;
    }

    @Override
    public final void onHomeRemoved(ItemHome itemHome) {
        for (HomeItemView homeItemView : (ArrayList<HomeItemView>) homeViews) {
            if (homeItemView.getItemHome() == itemHome && container.indexOfChild(homeItemView) != -1) {
                // break must follow the removal: carrying on with the enhanced for loop after
                // changing the list could throw ConcurrentModificationException.
                container.removeView(homeItemView);
                homeViews.remove(homeItemView);
                break;
            }
        }
        // The layout runs even when nothing matched, so the remaining views close the gap.
        layoutHomeViews();
    }

    public DisplayMode getStatusView() {
        return statusView2;
    }

    public final void showDefault() {
        this.statusView2 = DisplayMode.DEFAULT;
        animateRing(false);
        MainActivity activity = ((HomeActions) homeResult).activity;
        // The argument is always true here, so swiping between pages is re-enabled.
        activity.homePager.setUserInputEnabled(this.statusView2 == DisplayMode.DEFAULT);
        activity.pageController.updateWallpaperStep();
        for (HomeItemView homeItemView : (ArrayList<HomeItemView>) homeViews) {
            homeItemView.setStatusView(this.statusView2);
        }
        // Only leaving RING mode saves the pager state, so changes made while editing are
        // persisted on Done.
        activity.pagerManager.saveState();
    }

    public final void showRing() {
        // ringShown stays true after showDefault and records that RING mode has been entered at
        // least once.
        ringShown = true;
        statusView2 = DisplayMode.RING;
        animateRing(true);
        MainActivity activity = ((HomeActions) homeResult).activity;
        // The argument is false in RING mode, which blocks page swipes while editing.
        activity.homePager.setUserInputEnabled(statusView2 == DisplayMode.DEFAULT);
        activity.pageController.updateWallpaperStep();
        for (HomeItemView homeItemView : (ArrayList<HomeItemView>) homeViews) {
            homeItemView.setStatusView(statusView2);
        }
    }

    public final void animateRing(boolean show) {
        if (show) {
            // The visibility check makes repeated calls in the same direction do nothing, so a
            // running animation is not restarted.
            if (addButton.getVisibility() == View.GONE) {
                addButton.setVisibility(VISIBLE);
                doneText.setVisibility(VISIBLE);
                addButton.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(260).start();
                doneText.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(260).start();
                // The Edit label shrinks away as the controls grow, and PagerHideTask(this, 0)
                // runs when its 260 ms animation ends.
                editText.animate().scaleX(0.0f).scaleY(0.0f).alpha(0).setDuration(260).withEndAction(new PagerHideTask(this, 0)).start();
            }
        } else {
            if (addButton.getVisibility() == View.VISIBLE) {
                addButton.animate().scaleX(0.0f).scaleY(0.0f).alpha(0.0f).setDuration(260).start();
                doneText.animate().scaleX(0.0f).scaleY(0.0f).alpha(0).setDuration(260).withEndAction(new PagerHideTask(this, 1)).start();
                // Edit is made visible before it grows back, because it may have been hidden at
                // the end of the show animation.
                editText.setVisibility(VISIBLE);
                editText.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(260).start();
            }
        }
    }

    /**
     * Packs the views into two columns. sy is the next row's top, and hei is the last placed
     * view's height plus the width / 100 spacing. A right-column view first rolls sy back by the
     * left view's hei so it shares that row's top. Items with area >= 8 are forced left both
     * before and after placement, so they take a whole row. Example at width 1000, where spacing
     * is 10: A (200 tall) goes left at 0 and sy becomes 210, B (200 tall) goes right at 0 and sy
     * stays 210, and C (area 8, 400 tall) goes left at 210 and sy becomes 620.
     */
    public final void layoutHomeViews() {
        int width = getResources().getDisplayMetrics().widthPixels;
        int pa4 = width / 25;
        boolean left = true;
        int sy = 0;
        int hei = 0;
        for (HomeItemView homeItemView : (ArrayList<HomeItemView>) homeViews) {
            // The cast holds only for children of container, since createHomeView adds every view
            // there.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) homeItemView.getLayoutParams();
            if (homeItemView.getItemHome().getArea() >= 8)
                left = true;

            if (left) {
                // The rule set during a previous layout is cleared so a view that moves from right
                // to left is not still pinned to the end.
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
                layoutParams.setMargins(pa4, sy, 0, 0);
                homeItemView.setLayoutParams(layoutParams);
                hei = homeItemView.getHeightView() + width / 100;
                sy += hei;
                left = false;
            } else {
                // The right view starts at the same top as the left view placed just before it.
                sy -= hei;
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                layoutParams.setMargins(0, sy, pa4, 0);
                homeItemView.setLayoutParams(layoutParams);
                hei = homeItemView.getHeightView() + width / 100;
                sy += hei;
                left = true;
            }
            if (homeItemView.getItemHome().getArea() >= 8)
                left = true;
        }
    }

    @Override
    public void setStatusView(DisplayMode displayMode) {
        super.setStatusView(displayMode);
        // Only DEFAULT shows the page. Every other mode keeps the page laid out but fully
        // transparent.
        if (displayMode == DisplayMode.DEFAULT)
            setAlpha(1.0f);
        else
            setAlpha(0);
    }

    public void setViewRoot(ViewGroup viewGroup) {
        // The blur root is set only once, and later calls are ignored while a root is present.
        if (blurView.getRoot() == null)
            blurView.setvRoot(viewGroup);
    }
}
