/*
 * Runs the launcher home screen: a ViewPager2 whose page models sit in pagerManager.pages, with a
 * dock, a dot indicator, blur layers and two animated edit-mode buttons, all built in onCreate.
 * Helper objects such as HomeActions, LauncherReceiver and MainActivityCallbacks receive this
 * activity and an integer code, and then read and change its public fields. The edit state lives
 * in status. enterEditMode sets RING and adds a page; leaveEditMode restores DEFAULT, drops empty
 * pages and saves; applyStatusToViews pushes the current status to every view. Folder, widget
 * picker and widget menu overlays are added to rootLayout and recorded in overlayViews. Picked
 * widgets flow through onActivityResult and configureWidget into placeHomeItem, which updates the
 * page model and then the page view.
 */
package com.ralsarix.ilauncher.lite;

import app.ui.DisplayMode;
import app.ui.DotIndicator;
import app.ui.SearchBar2;
import app.ui.PagerSwipeController;

import actions.WidgetHost;
import actions.WidgetPanel;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.emoji2.text.t_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.measurement.m4_2;
import com.ralsarix.ilauncher.lite.broadcast.InstallShortcutReceiver;
import com.ralsarix.ilauncher.lite.broadcast.UninstallShortcutReceiver;
import com.ralsarix.ilauncher.lite.custom.MyText;
import com.ralsarix.ilauncher.lite.custom.ViewBlur;
import com.ralsarix.ilauncher.lite.custom.ViewBlurSearch;
import com.ralsarix.ilauncher.lite.custom.ViewDotPagerNew;
import com.ralsarix.ilauncher.lite.custom.bottom.ViewBottom;
import com.ralsarix.ilauncher.lite.custom.icon.ViewApp;
import com.ralsarix.ilauncher.lite.custom.page.BasePageView;
import com.ralsarix.ilauncher.lite.custom.page.ViewPagerApp;
import com.ralsarix.ilauncher.lite.custom.page.ViewPagerLibrary;
import com.ralsarix.ilauncher.lite.custom.page.ViewPagerWidget;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemMyWidget;
import com.ralsarix.ilauncher.lite.item.ItemPager;
import com.ralsarix.ilauncher.lite.item.ItemSetting;

import app.dialog.ConfirmDialog;

import app.home.view.HomeItemView;
import app.home.view.LottieHomeItemView;
import app.home.view.RingHomeItemView;
import app.home.HomeManager;
import app.home.WallpaperLoader;
import app.home.FileDeleteTask;
import app.home.PermissionDialogs;
import app.home.LauncherUtils;
import app.home.DragState;
import app.home.PrefsHelper;
import app.home.WallpaperController;
import app.home.card.PhotosCard;
import app.icon.draw.AppIconView;
import app.widget.PhotoWidgetPage;
import widgetpage.BaseWidgetPage;
import app.widget.settings.WidgetConfigView;
import app.picker.adapters.PickerAdapter;
import app.receiver.HomeActions;
import app.receiver.LauncherReceiver;
import app.receiver.MainActivityCallbacks;
import app.receiver.MainClickListener;
import app.consent.ConsentAnimator;
import app.dispatch.CallbackDispatcher;
import app.blur2.BlurLayout;
import app.search.SearchOverlay;
import app.menu.BlurSettingsLayout;
import app.adapter.FolderPageAdapter;
import app.home.list.HomeAdapter;
import widget.WidgetCard;
import folder.FolderPageView;
import folder.FolderTitleUpdater;
import ui.applist.AppOverlayView;
import ui.gallery.GalleryView;
import ui.launcher.PopupPanel;
import pager.PagerAdapter;
import app.task.DelayedRunnable;
import lifecycle.LifecycleItem;
import androidx.activity.result.contract.ActivityResultContracts;
import app.change.ChangeResult;
import app.sort.ItemComparator;
import app.listener.RemoveWidgetListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    public static final int INITIAL_VALUE = 0;

    /**
     * Shared state that callbacks and helper classes read and write directly, so a field's meaning
     * depends on every user of it and not only on this class.
     */
    public int reservedValue;
    public DragState overlayController;
    /**
     * False from ACTION_DOWN until ACTION_UP or ACTION_CANCEL, as set in dispatchTouchEvent.
     */
    public boolean touchReleased;
    /**
     * DEFAULT or RING. RING is set by enterEditMode and cleared by leaveEditMode;
     * applyStatusToViews copies it to every view.
     */
    public DisplayMode status;
    public ItemSetting settings;
    public HomeManager pagerManager;
    public WallpaperLoader animationHelper;
    /**
     * Overlays in the order they were added to rootLayout; closeOpenFolder and enterEditMode
     * inspect this list.
     */
    public ArrayList<View> overlayViews;
    public WidgetHost appWidgetHelper;
    public AppWidgetManager appWidgetManager;
    public PagerAdapter pagerAdapter;
    public PagerSwipeController swipeHelper;
    /**
     * needsPagerScroll asks onResume for one scroll to the second-to-last page; resumed is true
     * between onResume and onPause.
     */
    public boolean needsPagerScroll, resumed;
    public HomeItemView dragView;
    /**
     * dragHome is the item being dragged. pendingWidgetHome is the widget item that waits for an
     * id from the configure or bind result before placeHomeItem adds it. menuHome is the item
     * handed to editWidget.
     */
    public ItemHome dragHome, pendingWidgetHome, menuHome;
    public ConsentAnimator pageScroller;
    public ViewApp pendingRemoveView;
    /**
     * Animated back to full alpha and scale on the next onResume, then cleared so the animation
     * runs only once.
     */
    public View pendingView;
    public BlurSettingsLayout widgetStackView;
    public WidgetConfigView widgetConfigView;
    public FolderPageView folderView;
    public WidgetPanel widgetPicker;
    public SearchOverlay widgetPickerView;
    public InstallShortcutReceiver installReceiver;
    public UninstallShortcutReceiver uninstallReceiver;
    /**
     * Three receivers of one class told apart by their codes: the package filter uses 2, the
     * wallpaper, screen and setting filter uses 0, and the local notification filter uses 1.
     */
    public final LauncherReceiver receiver = new LauncherReceiver(this, 2);
    public final LauncherReceiver broadcastReceiver = new LauncherReceiver(this, 0);
    public final LauncherReceiver badgeReceiver = new LauncherReceiver(this, 1);
    public AppOverlayView auxHelper;
    public GalleryView auxView;
    public PopupPanel previewHelper;
    /**
     * One listener class with distinct codes for the dock and folders (1), page swipes (2), menus
     * (3) and drag state (4). Code 0 is created separately for dot clicks.
     */
    public final HomeActions homeResultListener = new HomeActions(this, 1);
    public final HomeActions pageListener = new HomeActions(this, 2);
    public final HomeActions menuListener = new HomeActions(this, 3);
    public final HomeActions bottomListener = new HomeActions(this, 4);
    public WallpaperController pageController;
    public ViewDotPagerNew dotPager;
    public t_2 delayedRunner;
    public RelativeLayout rootLayout;
    public ViewPager2 homePager;
    public ViewBlur blurView;
    public ViewBlurSearch blurSearchView;
    public MyText doneButton;
    public ImageView addWidgetButton;
    public ViewBottom bottomView;
    public ActivityResultLauncher resultLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        y6.g_2 firebaseApp = y6.g_2.b();
        firebaseApp.a();
        u7.b_2 remoteConfig = ((u7.i_2) firebaseApp.d.a(u7.i_2.class)).c();
        remoteConfig.a().addOnCompleteListener(new CallbackDispatcher(this, 17, remoteConfig));

        delayedRunner = new t_2(this);

        // Clears every window transition and the background fade, so the home screen appears and
        // leaves with no transition animation.
        getWindow().setExitTransition(null);
        getWindow().setEnterTransition(null);
        getWindow().setAllowReturnTransitionOverlap(false);
        getWindow().setAllowEnterTransitionOverlap(false);
        getWindow().setTransitionBackgroundFadeDuration(0L);

        settings = PrefsHelper.getAppSetting(this);
        m4_2.r(getWindow(), settings);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Status bar fully transparent; navigation bar a white with alpha 01, which is almost
        // invisible.
        getWindow().setNavigationBarColor(Color.parseColor("#01ffffff"));

        setContentView(R.layout.activity_main);

        // Starts outside edit mode, with an empty overlay list. HomeManager gets this activity and
        // reaches homePager and pagerAdapter through it.
        status = DisplayMode.DEFAULT;
        pagerManager = new HomeManager(this);
        overlayViews = new ArrayList();

        appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
        appWidgetHelper = new WidgetHost(getApplicationContext());

        rootLayout =  findViewById(R.id.rl_main);
        blurView =  findViewById(R.id.v_blur);
        homePager = findViewById(R.id.vp_home);
        // Only one page on each side of the current one is kept built. Farther pages may have no
        // view, which is why the loops that call getPage check for null.
        homePager.setOffscreenPageLimit(1);
        pageScroller = new ConsentAnimator(homePager);
        dotPager = findViewById(R.id.v_dot);

        // Tall screens get extra dot margins. For example, a height of 2400 and a width of 1080
        // give a ratio of 2.22, which is above 2.2, so the margins become 10sdp on top and 20sdp
        // below. The params object is changed in place.
        if(((float)PrefsHelper.getScreenHeight(this)/getResources().getDisplayMetrics().widthPixels) > 2.2F){
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dotPager.getLayoutParams();
            int margin = (int)getResources().getDimension(R.dimen._10sdp);
            layoutParams.setMargins( 0,margin,0,margin*2);
        }

        dotPager.setOnDotPagerClick(new HomeActions(this, 0));
        blurSearchView = findViewById(R.id.v_blur_search);
        blurSearchView.setItemSetting(settings);
        bottomView = findViewById(R.id.v_bottom);
        bottomView.setHomeResult(homeResultListener);
        bottomView.setItemSetting(settings);

        // Sizes as percentages of screen width. At w = 1080: padding 12, left 75 (integer division
        // of 7560 by 100), size 165 and height 70, with the top margin at 10 px plus the status
        // bar height.
        int w = getResources().getDisplayMetrics().widthPixels;
        int padding = (int)(w*1.2f/100);
        int statusBarHeight = PrefsHelper.getStatusSize(this);
        int left = w*7/100;
        int size = (int)(15.3f*w/100);
        int height = (int)(w*6.5f/100);

        addWidgetButton = new ImageView(this);
        addWidgetButton.setBackgroundResource(R.drawable.sel_view_ring);
        addWidgetButton.setImageResource(R.drawable.ic_add_widget);
        addWidgetButton.setVisibility(View.GONE);
        addWidgetButton.setPadding(padding,padding,padding,padding);
        // Pivots at the button centre, with the button starting at scale 0 and alpha 0, so
        // setControlsVisible can grow it from the middle while it fades in.
        addWidgetButton.setPivotX(size/2f);
        addWidgetButton.setPivotY(height/2f);
        addWidgetButton.setScaleX(0);
        addWidgetButton.setScaleY(0);
        addWidgetButton.setAlpha(0f);
        addWidgetButton.setOnClickListener(new MainClickListener(this, 0));
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(size,height);
        rlParams.setMargins(left, w/100+statusBarHeight,0,0);

        // Later overlays are inserted at this button's index, so they sit under both buttons and
        // the buttons stay tappable above a folder or picker.
        rootLayout.addView(addWidgetButton,rlParams);

        doneButton = new MyText(this);
        doneButton.applyResponsiveStyle(3.5f, 600);
        doneButton.setGravity(Gravity.CENTER);
        doneButton.setVisibility(View.GONE);
        doneButton.setTextColor(Color.parseColor("#8f8f8f"));
        doneButton.setBackgroundResource(R.drawable.sel_view_ring);
        doneButton.setText(R.string.done);
        doneButton.setPivotX(size/2f);
        doneButton.setPivotY(height/2f);
        doneButton.setScaleX(0);
        doneButton.setScaleY(0);
        doneButton.setAlpha(0f);
        doneButton.setOnClickListener(new MainClickListener(this, 1));
        rlParams = new RelativeLayout.LayoutParams(size,height);
        // Mirrors the add button: it is aligned to the end edge and uses the same margin, taken
        // from the right side.
        rlParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        rlParams.setMargins(0, w/100+statusBarHeight,left,0);
        rootLayout.addView(doneButton,rlParams);
        overlayController = new DragState(rootLayout, this, bottomView, bottomListener);
        animationHelper = new WallpaperLoader(rootLayout);
        // pageController needs every view found above, so it must be built after them. pageState
        // is the same transformer the pager uses, and applyStatusToViews later sets its
        // consentStatus.
        pageController = new WallpaperController(this, homePager, blurView, animationHelper,
                bottomView, dotPager, blurSearchView);
        homePager.setPageTransformer(pageController.pageState =
                LauncherUtils.createPageTransformer(settings, blurView, pageController.pageViews));
        pageController.updateWallpaperStep();

        // The system wallpaper and screen-off actions share one receiver with the launcher's own
        // setting_change and add_widget actions.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SET_WALLPAPER);
        filter.addAction(Intent.ACTION_WALLPAPER_CHANGED);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction("com.ralsarix.ilauncher.lite.setting_change");
        filter.addAction("com.ralsarix.ilauncher.lite.add_widget");

        // From API 33 a runtime receiver takes an export flag. RECEIVER_NOT_EXPORTED keeps other
        // apps from sending the custom actions, while system broadcasts still arrive.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, filter);
        }
        // Package broadcasts carry a package: data URI. Without addDataScheme("package") the
        // filter would match none of them.
        filter = new IntentFilter();
        filter.addDataScheme("package");
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);

        registerReceiver(receiver ,filter);
        installReceiver = new InstallShortcutReceiver();
        // The shortcut install and uninstall actions are registered with no export flag, which
        // leaves them open to broadcasts from other apps.
        registerReceiver(installReceiver, new IntentFilter("com.android.launcher.action.INSTALL_SHORTCUT"));
        uninstallReceiver = new UninstallShortcutReceiver();
        registerReceiver(uninstallReceiver, new IntentFilter("com.android.launcher.action.UNINSTALL_SHORTCUT"));

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ralsarix.ilauncher.lite.change_notification");
        // A LocalBroadcastManager receiver gets only in-process broadcasts, so only this app can
        // send change_notification.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getApplicationContext())
                .registerReceiver(badgeReceiver, intentFilter);

        new PermissionDialogs(this, new MainActivityCallbacks(this));

        swipeHelper = new PagerSwipeController(this, homePager, pageListener);
        // registerForActivityResult has to be called before the activity starts, which is why it
        // is done here in onCreate.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainActivityCallbacks(this));
    }


    @Override
    public void onResume() {
        super.onResume();
        // startListening runs here and also in onStart. The host is null-checked here, although
        // onCreate always sets it.
        resumed = true;

        if (appWidgetHelper != null) appWidgetHelper.startListening();

        if(pendingView !=null) {
            pendingView.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(260).start();
            pendingView = null;
        }

        // Every built page gets onHide when the activity resumes; onPause makes the matching
        // onShow calls.
        for (int i=0; i< pagerManager.pages.size(); i++){
            BasePageView frag = pageController.getPage(i);
            if(frag!=null) frag.onHide();
        }

        // Scrolls once to index size - 2, the page just before the last, and clears the flag so
        // later resumes leave the page unchanged.
        if(needsPagerScroll){
            needsPagerScroll = false;
            homePager.setCurrentItem(pagerManager.pages.size()-2, true);
        }

        // Scans every item of type 4 for widget type 8, type 9 with clock style 7, or type 11 with
        // style 3 to 8. break leaves only the inner loop, but once the flag is set nothing clears
        // it.
        boolean isScreenCodeFull = false;
        for(Object homePage: pagerManager.pages)
            for(ItemHome home: ((ItemPager) homePage).arrApp) {
                if(home.type == 4) {
                    ItemMyWidget itemMyWidget = home.itemMyWidget;
                    if(itemMyWidget.type == 8) {
                        isScreenCodeFull = true;
                        break;
                    }
                    if(itemMyWidget.type == 9) {
                        if (itemMyWidget.itemWidgetColorClock.style == 7) {
                            isScreenCodeFull = true;
                            break;
                        }
                    }
                    if(itemMyWidget.type == 11) {
                        if (itemMyWidget.style >= 3 && itemMyWidget.style <= 8) {
                            isScreenCodeFull = true;
                            break;
                        }
                    }
                }
            }

        // The MainActivityCallbacks is passed to delayedRunner only when at least one such widget
        // was found.
        if (isScreenCodeFull) delayedRunner.f(new MainActivityCallbacks(this));
    }


    @Override
    public void onBackPressed() {
        // closeOpenFolder returns true whenever an overlay is recorded, so while one exists Back
        // only acts on the overlay and never changes the page.
        if (!closeOpenFolder()) {
            // On page 0, Back first takes a widget page out of RING mode; if it was not in RING,
            // Back moves to page 1. On the last adapter page it moves back one page. Pages in
            // between ignore Back.
            if (homePager.getCurrentItem() == 0) {
                BasePageView frag = pageController.getPage(0);
                if (frag instanceof ViewPagerWidget) {
                    ViewPagerWidget pager = (ViewPagerWidget) frag;
                    if (pager.getStatusView() == DisplayMode.RING) {
                        pager.showDefault();
                        return;
                    }
                }
                homePager.setCurrentItem(1, true);
            } else {
                if (homePager.getCurrentItem() == pagerAdapter.getItemCount() - 1)
                    homePager.setCurrentItem(homePager.getCurrentItem() - 1, true);
            }
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // touchReleased is updated for every event, before any child view sees it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) touchReleased = false;
        else if(ev.getAction() == MotionEvent.ACTION_UP
                || ev.getAction() == MotionEvent.ACTION_CANCEL)
            touchReleased = true;

        // The swipe controller is fed only away from page 0. ACTION_DOWN cancels a pending
        // dismissTask and resets the drag fields. ACTION_UP re-enables pager input and posts
        // dismissTask after 100 ms.
        if (homePager.getCurrentItem() != 0) {
            swipeHelper.gestureDetector.onTouchEvent(ev);
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                swipeHelper.handler.removeCallbacks(swipeHelper.dismissTask);
                swipeHelper.scrollOffset = ev.getRawY();
                swipeHelper.dragging = false;
                swipeHelper.dragOffset = 0;

            } else if(ev.getAction() == MotionEvent.ACTION_UP) {
                swipeHelper.pager.setUserInputEnabled(true);
                swipeHelper.handler.postDelayed(swipeHelper.dismissTask, 100);

            } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                // pageOffset is the vertical change since the previous event. For example, rawY
                // 500 followed by 520 gives 20; scrollOffset then moves to 520 for the next delta.
                swipeHelper.pageOffset = ev.getRawY() - swipeHelper.scrollOffset;
                swipeHelper.scrollOffset = ev.getRawY();
            }
        }

        // The event always goes on to the normal dispatch; the swipe tracking above only watches
        // it.
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String action = intent.getAction();

        // ACTION_MAIN without FLAG_ACTIVITY_BROUGHT_TO_FRONT means home was requested while this
        // activity was already in front. In that case overlays are closed and the pager returns to
        // page 1.
        if (Intent.ACTION_MAIN.equals(action) && (intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) == 0) {
            closeOpenFolder();
            homePager.setCurrentItem(1, true);
        }
    }


    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // At TRIM_MEMORY_UI_HIDDEN and higher levels, SQLite is asked to free memory that the
        // database connections do not need.
        if (level >= TRIM_MEMORY_UI_HIDDEN) SQLiteDatabase.releaseMemory();
    }


    public void enterEditMode() {
        homePager.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        // Only a SearchOverlay at the head of overlayViews makes a long press call closeOpenFolder
        // first.
        if (!overlayViews.isEmpty() && overlayViews.get(0) instanceof SearchOverlay) closeOpenFolder();

        if(homePager.getCurrentItem() == pagerManager.pages.size() - 1) { // Dang o page cuoi
            // On the last page, edit mode is not entered here. The slide animation gets a
            // MainActivityCallbacks as its status callback instead.
            pageScroller.consentStatus = new MainActivityCallbacks(this);
            pageScroller.animateSlide(-20);
        }
        else {
            // status must be RING before applyStatusToViews runs. addPage gives edit mode an extra
            // page, and the buttons are not shown while a folder is open.
            status = DisplayMode.RING;
            pagerManager.addPage();
            if(!isFolderOpen()) setControlsVisible(true);
            applyStatusToViews();
        }
    }


    /**
     * dragHome is removed from both the dock and the page model, so the item is detached wherever
     * it was.
     */
    public void removeHomeFromViews() {
        bottomView.removeItem(dragHome);
        pagerManager.removeHomeItem(dragHome);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 51 is handled whatever the result code, as long as data is present. The id is
        // stored even when it is -1, but only a valid id leads to placeHomeItem; otherwise the
        // user sees an error toast.
        if(requestCode == 51 && data != null) {
            int id = data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
            pendingWidgetHome.itemMyWidget.idWidget = id;

            if (id != -1) placeHomeItem(pendingWidgetHome);
            else LauncherUtils.showToast(R.string.error_widget, this);
            return;
        }
        if(resultCode == RESULT_OK) {

            // For request 19252, the first of three overlays still attached to rootLayout gets the
            // result: the widget config view, then the widget picker, then the widget stack menu.
            if(requestCode == 19252) {
                if (widgetConfigView != null && rootLayout.indexOfChild(widgetConfigView) != -1) {
                    // A changed config records the label as a ChangeResult. An unchanged one
                    // writes the label to ava2 for a custom item or to ava1 otherwise, then
                    // updates the picker.
                    if (widgetConfigView.hasChanged) {
                        ChangeResult itemModel = new ChangeResult(null, widgetConfigView.label);
                        widgetConfigView.timePicker.addChange(itemModel);
                    } else {
                        if (widgetConfigView.isCustom)
                            widgetConfigView.item.itemMyWidget.ava2 = widgetConfigView.label;
                        else widgetConfigView.item.itemMyWidget.ava1 = widgetConfigView.label;
                        widgetConfigView.timePicker.update();
                    }
                    widgetConfigView.adapter.refresh();
                } else if (widgetPicker != null && rootLayout.indexOfChild(widgetPicker) != -1) {
                    // The picker's keyword is used as the new image path. It is added both to the
                    // widget's photo list and to the adapter list, so the two lists stay the same
                    // length.
                    String imgPath = widgetPicker.keyword;
                    BaseWidgetPage wp = widgetPicker.configView.itemHolder;
                    if (wp instanceof PhotoWidgetPage) {
                        PhotoWidgetPage page = (PhotoWidgetPage) wp;
                        page.currentItem().itemMyWidget.itemWidgetPhoto.arrPhoto.add(imgPath);
                        // After the first photo is added, the card view at the current page index
                        // is told to show photos.
                        if (page.currentItem().itemMyWidget.itemWidgetPhoto.arrPhoto.size() == 1)
                            ((AppIconView) ((LifecycleItem[]) page.items)[((WidgetCard) page.card).pageIndex].view).showPhoto();
                        PickerAdapter adapter = page.adapter;
                        ArrayList items = (ArrayList) adapter.items;
                        items.add(imgPath);
                        adapter.notifyItemInserted(items.size() - 1);
                    }
                } else if (widgetStackView != null && rootLayout.indexOfChild(widgetStackView) != -1) {
                    if (widgetStackView.card instanceof PhotosCard) {
                        PhotosCard card = (PhotosCard) widgetStackView.card;
                        String imgPath = widgetStackView.cropPath;
                        card.itemHome.itemMyWidget.itemWidgetPhoto.arrPhoto.add(imgPath);
                        PickerAdapter adapter = card.photoAdapter;
                        ArrayList items = (ArrayList) adapter.items;
                        items.add(imgPath);
                        adapter.notifyItemInserted(items.size() -1);
                        // The card gets DelayedRunnable code 27 after 500 ms. The no-argument
                        // Handler uses the looper of the calling thread, which here is the main
                        // thread.
                        new Handler().postDelayed(new DelayedRunnable(card, 27), 500);
                    }
                }
            } else if (requestCode == 50 && data != null) {
                // Request 50 passes the returned id and its provider info to configureWidget,
                // which decides whether a configure screen is needed.
                configureWidget(this,
                        data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1),
                        appWidgetManager.getAppWidgetInfo(
                                data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
                        ));
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();

        resumed = false;
        // Every built page gets onShow as the activity leaves the foreground, the reverse of
        // onResume.
        for(int i=0; i< pagerManager.pages.size(); i++){
            BasePageView frag = pageController.getPage(i);
            if(frag!=null) frag.onShow();
        }
    }


    @Override
    public void onStart() {
        // The widget host starts listening before super.onStart.
        if (appWidgetHelper != null) appWidgetHelper.startListening();
        super.onStart();
    }


    @Override
    public void onDestroy() {
        // Unregister the pager's page change callback
        pageController.pager.unregisterOnPageChangeCallback(pageController.listener);
        // Every receiver registered in onCreate is unregistered here. The widget host stop and the
        // local unregister are wrapped so that a failure in them is ignored and super.onDestroy
        // still runs.
        unregisterReceiver(installReceiver);
        unregisterReceiver(uninstallReceiver);
        BroadcastReceiver packageReceiver = receiver;
        unregisterReceiver(packageReceiver);
        BroadcastReceiver systemReceiver = broadcastReceiver;
        unregisterReceiver(systemReceiver);

        try {
            AppWidgetHost host = appWidgetHelper;
            if (host != null) host.stopListening();
        } catch (Exception ignore) {}

        try {
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(badgeReceiver);
        } catch (Exception ignore) {}
        super.onDestroy();
    }


    /**
     * The add button's visibility guards both buttons as a pair, so repeated calls do not restart
     * the 260 ms animations. Only the done button's hide animation carries an end action,
     * DelayedRunnable code 9.
     */
    public void setControlsVisible(boolean visible) {
        if (visible) {
            if (addWidgetButton.getVisibility() == View.GONE) {
                addWidgetButton.setVisibility(View.VISIBLE);
                doneButton.setVisibility(View.VISIBLE);
                addWidgetButton.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(260).start();
                doneButton.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(260).start();
            }
        } else {
            if (addWidgetButton.getVisibility() == View.VISIBLE) {
                addWidgetButton.animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(260).start();
                doneButton.animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(260).withEndAction(
                        new DelayedRunnable(this, 9)).start();
            }
        }
    }


    /**
     * The folder overlay is created on first use and reused after that. Theme colour, settings and
     * the page transformer are applied again on every call, so a change in settings takes effect
     * the next time a folder opens.
     */
    public static void openFolder(MainActivity activity, View view, ItemHome home) {
        if (activity.folderView == null) {
            FolderPageView newFolderView = new FolderPageView(activity);
            activity.folderView = newFolderView;
            WallpaperLoader loader = activity.animationHelper;
            newFolderView.homeResult = activity.homeResultListener;
            newFolderView.wallpaperLoader = loader;
        }
        FolderPageView folderView = activity.folderView;
        ItemSetting setting = activity.settings;
        folderView.itemSetting = setting;
        CardView cardView = folderView.card;
        if (setting.themeLight) {
            cardView.setCardBackgroundColor(folderView.getResources().getColor(R.color.bg_layout));
        } else {
            cardView.setCardBackgroundColor(folderView.getResources().getColor(R.color.bg_layout_dark));
        }
        ConsentAnimator transformer = LauncherUtils.createPageTransformer(setting, null);
        folderView.pager.setPageTransformer(transformer);

        // The folder is built and animated only when it is not already attached, and it goes under
        // the two edit buttons. When the folder is already shown, only the steps after this block
        // run.
        if (activity.rootLayout.indexOfChild(activity.folderView) == -1) {
            activity.overlayViews.add(activity.folderView);
            activity.rootLayout.addView(activity.folderView, activity.rootLayout.indexOfChild(activity.addWidgetButton),
                    new RelativeLayout.LayoutParams(-1, -1));
            FolderPageView folder = activity.folderView;
            DisplayMode currentStatus = activity.status;
            folder.show();
            folder.touchStartX = 1;
            folder.itemHome = home;
            DotIndicator dots = folder.bottomBar;
            // Dots are shown only when the folder has more than one page.
            if (home.arrFolder.size() > 1) {
                dots.buildDots(0, home.arrFolder.size());
                dots.setVisibility(View.VISIBLE);
            } else {
                dots.setVisibility(View.GONE);
            }
            folder.animate().alpha(1.0f).setDuration(260).withEndAction(new FolderTitleUpdater(folder, 1)).start();

            // Start the card at the folder icon's position, then animate it to its final place
            int widthPixels = folder.getResources().getDisplayMetrics().widthPixels;
            // The icon's screen position is shifted into the card's start offset and kept in
            // folder.originOffset. At a width of 1080: x minus 265, which is 24.6% truncated, and
            // y minus 302 (7560 / 25).
            int[] location = folder.originOffset;
            view.getLocationOnScreen(location);
            float width = widthPixels;
            int startX = location[0] = location[0] - (int) (24.6f * width / 100.0f);
            location[1] -= widthPixels * 7 / 25;
            View folderCard = folder.card;
            folderCard.setTranslationX(startX);
            folderCard.setTranslationY(location[1]);
            // The card ends at 11.5% of the width from the left (124.2 px at 1080) and is centred
            // vertically using the screen and card heights.
            folderCard.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).translationX(width * 11.5f / 100.0f)
                    .translationY((folder.screenHeight - folder.cardHeight) / 2).setDuration(260).start();

            boolean ring = currentStatus == DisplayMode.RING;
            SearchBar2 titleView = folder.titleEditor;
            titleView.setStatus(ring);
            titleView.setTextTitle(home.itemAppSave.label);
            // The folder adapter is created with the status at open time, so RING items appear
            // when the folder opens during edit mode.
            HomeAdapter adapter = folder.adapter = new FolderPageAdapter(currentStatus, folder.homeResult,
                    folder.itemSetting, home.arrFolder);
            folder.pager.setAdapter(adapter);
            dots.buildDots(0, home.arrFolder.size());
            folder.setStatusView(currentStatus);
        }
        // The edit buttons hide while a folder is open. overlayController.locked is set on every
        // call, even when the folder was already attached.
        if (activity.status == DisplayMode.RING) {
            activity.setControlsVisible(false);
        }
        activity.overlayController.locked = true;
    }


    public static void openWidgetMenu(MainActivity activity, View view, ItemHome home) {
        ItemMyWidget itemMyWidget = home.itemMyWidget;
        int type = itemMyWidget.type;
        HomeActions listener = activity.homeResultListener;
        // Types 9, 7, 5, 3, 4 and 2 go straight to editWidget, with menuHome recording the item.
        // The stack menu opens only for other types, and not for type 1 with style 3.
        if (type != 9 && type != 7 && type != 5 && type != 3 && type != 4 && type != 2) {
            if ((type != 1 || itemMyWidget.style != 3) && type != 11 && type != 12) {
                if (activity.widgetStackView == null) {
                    BlurSettingsLayout stackView = new BlurSettingsLayout(activity);
                    activity.widgetStackView = stackView;
                    WallpaperLoader loader = activity.animationHelper;
                    stackView.homeResult = listener;
                    stackView.wallpaperLoader = loader;
                }
                BlurLayout layout = activity.widgetStackView;
                layout.itemSetting = activity.settings;
                if (activity.rootLayout.indexOfChild(layout) == -1) {
                    activity.overlayViews.add(activity.widgetStackView);
                    activity.rootLayout.addView(activity.widgetStackView, -1, -1);
                    DisplayMode currentStatus = activity.status;
                    // Opening the menu ends edit mode first without closing overlays, so the menu
                    // itself stays open.
                    if (currentStatus == DisplayMode.RING) {
                        activity.leaveEditMode(false);
                    }
                    HomeManager manager = activity.pagerManager;
                    WallpaperController controller = activity.pageController;

                    // Find the view showing this item on the first app page that holds it
                    HomeItemView found = null;
                    // Looks for the live view on the first built ViewPagerApp page that holds the
                    // item. Pages whose view is not built, or is of another type, are skipped. If
                    // no view is found, the view passed in is the anchor instead.
                    for (int i = 0; i < manager.pages.size(); i++) {
                        if (((ItemPager) manager.pages.get(i)).arrApp.contains(home)) {
                            BasePageView page = controller.getPage(i);
                            if (page instanceof ViewPagerApp) {
                                for (Object item : ((ViewPagerApp) page).appViews) {
                                    HomeItemView itemView = (HomeItemView) item;
                                    if (itemView.getItemHome() == home) {
                                        found = itemView;
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                    }
                    if (found != null) {
                        activity.widgetStackView.showFor(found, home, currentStatus);
                        return;
                    }
                    if (view != null) {
                        activity.widgetStackView.showFor(view, home, currentStatus);
                    }
                    return;
                }
            }
        } else {
            activity.menuHome = home;
            listener.editWidget(home);
        }
    }


    /**
     * The item and its view are recorded before the drag starts, so drop handling can find both.
     * dragView is passed as local state for the drag events.
     */
    public static void startDragHome(MainActivity activity, HomeItemView view, View dragView, ItemHome home) {
        activity.dragView = view;
        activity.dragHome = home;

        View viewTarget = activity.rootLayout;
        ClipData dragData = new ClipData("label", new String[]{"text/plain"}, new ClipData.Item("label"));
        // From API 24, flag 512 is View.DRAG_FLAG_OPAQUE, which draws the drag shadow opaque.
        int flags = Build.VERSION.SDK_INT >= 24 ? 512 : 0;

        viewTarget.startDrag(dragData, new View.DragShadowBuilder(dragView), dragView, flags);
        // The original view is hidden but keeps its layout space while the drag is in progress.
        activity.dragView.setVisibility(View.INVISIBLE);
    }


    /**
     * A confirm dialog whose confirm action is a RemoveWidgetListener with code 22 for this item.
     */
    public static void confirmRemoveFolder(MainActivity activity, ItemHome home) {
        new ConfirmDialog(activity,
                com.ironsource.adapters.ironsource.a_2.n(new StringBuilder()
                        .append(activity.getString(R.string.remove)).append(" \""),
                        home.itemAppSave.label, "\"?"),
                activity.getString(R.string.content_remove_folder),
                activity.getString(R.string.remove_from_home),
                new RemoveWidgetListener(activity, home, 22)).show();
    }


    public static boolean isAtEdgePage(MainActivity activity) {
        int currentItem = activity.homePager.getCurrentItem();
        // True on the first and last adapter positions.
        return currentItem == 0 || currentItem == activity.pagerAdapter.getItemCount() - 1;
    }


    public static void moveDragHomeToPage(MainActivity activity, int pageIndex) {
        // A full target page leaves everything unchanged. Otherwise the item leaves the dock and
        // its old page, and its -1 coordinates let findSlot choose a new cell.
        if (!((ItemPager) activity.pagerManager.pages.get(pageIndex)).isFull(activity.dragHome.getArea())) {
            activity.removeHomeFromViews();
            ItemHome home = activity.dragHome;
            home.locX = -1;
            home.locY = -1;
            ((ItemPager) activity.pagerManager.pages.get(pageIndex)).addApp(-1, activity.dragHome);
            ((ItemPager) activity.pagerManager.pages.get(pageIndex)).findSlot(activity.dragHome);
            BasePageView pageV = activity.pageController.getPage(pageIndex);
            // A view is created only if the target page is built as a ViewPagerApp; otherwise only
            // the model changes. Type 3 gets a RingHomeItemView bound by the page's listener, type
            // 4 with widget type 12 gets a LottieHomeItemView, and every other type gets a
            // ViewApp.
            if (pageV instanceof ViewPagerApp) {
                ViewPagerApp pager = (ViewPagerApp) pageV;
                ItemHome dragHome = activity.dragHome;
                int homeType = dragHome.type;
                HomeItemView view;
                if (homeType == 3) {
                    RingHomeItemView folderItem = new RingHomeItemView(pager.getContext());
                    view = folderItem;
                    ((HomeActions) pager.homeResult).bindWidgetView(dragHome, folderItem);
                } else {
                    ItemMyWidget itemMyWidget;
                    if (homeType == 4 && (itemMyWidget = dragHome.itemMyWidget) != null && itemMyWidget.type == 12) {
                        view = new LottieHomeItemView(pager.getContext());
                    } else {
                        view = new ViewApp(pager.getContext());
                    }
                }
                pager.addView(view);
                view.addDeleteButton();
                view.setHomeResult(pager.homeResult);
                view.setItemHome(dragHome);
                view.setItemSetting(pager.setting);
                pager.appViews.add(view);
                view.setStatusView(pager.statusView);
                pager.arrangeIcons(view);
                // The new view replaces dragView and stays invisible, so the drag continues and
                // the item appears when it is dropped.
                activity.dragView = view;
                view.setVisibility(View.INVISIBLE);
            }
        }
    }


    public static void dismissPendingView(MainActivity activity) {
        ViewApp view = activity.pendingRemoveView;
        if (view != null) {
            view.showBadge(false);
            activity.pendingRemoveView = null;
        }
    }


    /**
     * Returns true whenever an overlay is recorded, even if the hide does not start because the
     * overlay is detached or animating. Callers such as onBackPressed treat the event as handled
     * either way.
     */
    public boolean closeOpenFolder() {
        if (overlayViews.isEmpty()) return false;

        BlurLayout layout = (BlurLayout) com.ironsource.adapters.ironsource.a_2.f(overlayViews, 1);
        if (layout != null && rootLayout.indexOfChild(layout) != -1 && !layout.animating) {
            layout.hide(new CallbackDispatcher(this, 16, layout));
        }
        return true;
    }


    public boolean isFolderOpen() {
        // Means attached to rootLayout. The visibility of the folder view is not checked.
        return folderView != null && rootLayout.indexOfChild(folderView) != -1;
    }


    public void leaveEditMode(boolean closeFolder) {
        status = DisplayMode.DEFAULT;
        // Empty pages are removed before the index check. If the pager is then on the last page,
        // it moves to size - 2, the page before it.
        pagerManager.removeEmptyPages();
        if (homePager.getCurrentItem() == pagerManager.pages.size() - 1) {
            homePager.setCurrentItem(pagerManager.pages.size() - 2, true);
        }
        setControlsVisible(false);
        applyStatusToViews();
        if (closeFolder) closeOpenFolder();
        // Saved last, after status and the pages are final.
        pagerManager.saveState();
    }


    public void placeHomeItem(ItemHome home) {
        int itemType = home.itemMyWidget.type;
        // Type 11, and type 12 with spanX 1, are never placed on page 0; the pager first moves to
        // page 1.
        if ((itemType == 11 || (itemType == 12 && home.spanX == 1))
                && homePager.getCurrentItem() == 0) {
            homePager.setCurrentItem(1, true);
        }

        HomeManager pageManager = pagerManager;
        int targetIndex = 0;
        if (pageManager.activity.homePager.getCurrentItem() != 0) {
            // Look for the first page from the current one that can take the item
            int startIndex = pageManager.activity.homePager.getCurrentItem();
            // Searches from the current page up to size - 2 for the first page that has room. For
            // example, with 5 pages and current page 2, pages 2 and 3 are checked; if both are
            // full, targetIndex becomes -1.
            while (true) {
                if (startIndex >= pageManager.pages.size() - 1) {
                    targetIndex = -1;
                    break;
                } else if (!((ItemPager) pageManager.pages.get(startIndex)).isFull(home.getArea())) {
                    targetIndex = startIndex;
                    break;
                } else {
                    startIndex++;
                }
            }
            if (targetIndex != -1) {
                ((ItemPager) pageManager.pages.get(targetIndex)).arrApp.add(home);
                // After appending, arrApp is sorted with ItemComparator(7) and rearrangeApps lays
                // the page out around the new item.
                Collections.sort(((ItemPager) pageManager.pages.get(targetIndex)).arrApp,
                        new ItemComparator(7));
                ((ItemPager) pageManager.pages.get(targetIndex)).rearrangeApps(home);
                BasePageView pageV = pageManager.activity.pageController.getPage(targetIndex);
                if (pageV instanceof ViewPagerApp) {
                    ViewPagerApp pager = (ViewPagerApp) pageV;
                    int homeType = home.type;
                    HomeItemView view;
                    if (homeType == 3) {
                        RingHomeItemView folderItem = new RingHomeItemView(pager.getContext());
                        view = folderItem;
                        ((HomeActions) pager.homeResult).bindWidgetView(home, folderItem);
                    } else {
                        ItemMyWidget itemMyWidget;
                        if (homeType == 4 && (itemMyWidget = home.itemMyWidget) != null && itemMyWidget.type == 12) {
                            view = new LottieHomeItemView(pager.getContext());
                        } else {
                            view = new ViewApp(pager.getContext());
                        }
                    }
                    pager.addView(view);
                    view.addDeleteButton();
                    view.setHomeResult(pager.homeResult);
                    view.setItemHome(home);
                    view.setItemSetting(pager.setting);
                    pager.appViews.add(view);
                    view.setStatusView(pager.statusView);
                    // The new view starts centred on the page. For example, a screen 1080 wide and
                    // a view 240 wide give translationX 420. arrangeIcons then moves it to its
                    // cell.
                    view.setTranslationX((pager.getResources().getDisplayMetrics().widthPixels
                            - view.getWidthView()) / 2.0f);
                    view.setTranslationY((pager.screenHeight - view.getHeightView()) / 2.0f);
                    view.setScaleX(1.0f);
                    view.setScaleY(1.0f);
                    pager.arrangeIcons(view);
                } else {
                    // An unbuilt page is rebound by the adapter, which picks up the new item from
                    // the model.
                    pageManager.activity.pagerAdapter.notifyItemChanged(targetIndex);
                }
            } else {
                // A new page is inserted before the last page. Every pageNum is then renumbered to
                // match its list index. With 5 pages it goes in at index 4, the adapter and dots
                // are told about position 4 of 6, and the pager scrolls there.
                ItemPager newPage = new ItemPager(pageManager.pages.size() - 1);
                newPage.arrApp.add(home);
                Collections.sort(newPage.arrApp, new ItemComparator(7));
                pageManager.pages.add(pageManager.pages.size() - 1, newPage);
                for (int i = 0; i < pageManager.pages.size(); i++) {
                    ((ItemPager) pageManager.pages.get(i)).pageNum = i;
                }
                pageManager.activity.pagerAdapter.notifyItemInserted(pageManager.pages.size() - 2);
                pageManager.activity.dotPager.createDots(pageManager.pages.size() - 2,
                        pageManager.pages.size());
                targetIndex = pageManager.pages.size() - 2;
            }
            pageManager.saveState();
            pageManager.activity.homePager.setCurrentItem(targetIndex, true);

        } else {
            BasePageView pageV2 = pageManager.activity.pageController.getPage(0);
            if (pageV2 instanceof ViewPagerWidget) {
                ViewPagerWidget pager2 = (ViewPagerWidget) pageV2;
                // Page 0 takes the item at the front. When the page view exists, its home view is
                // inserted at index 0 too, so homeViews stays in the same order as arrApp.
                pager2.pager.arrApp.add(0, home);
                pager2.homeViews.add(0, pager2.createHomeView(home));
                pager2.layoutHomeViews();
            } else {
                ((ItemPager) pageManager.pages.get(0)).arrApp.add(0, home);
                pageManager.activity.pagerAdapter.notifyItemChanged(0);
            }
            pageManager.saveState();
        }
    }


    public void showWidgetPicker() {
        // The picker is created once, then gets the current settings and a top-cornered background
        // on every call. The radius is 21% of the width, 226 px at 1080, with light or dark colour
        // chosen by the theme.
        if (widgetPicker == null) {
            widgetPicker = new WidgetPanel(this);
            widgetPicker.homeResult = homeResultListener;
            widgetPicker.wallpaperLoader = animationHelper;
        }
        widgetPicker.itemSetting = settings;
        widgetPicker.configView.setItemSetting(settings);
        widgetPicker.widgetAdapter.itemSetting = settings;

        int deviceW = widgetPicker.getResources().getDisplayMetrics().widthPixels;
        if (settings.themeLight) {
            widgetPicker.panelLayout.setBackground(LauncherUtils.createTopCornerDrawable(
                    Color.parseColor("#fbf7f7f7"), deviceW * 21 / 100));
            widgetPicker.configView.setBackground(LauncherUtils.createTopCornerDrawable(
                    Color.parseColor("#fbf7f7f7"), deviceW * 21 / 100));
        } else {
            widgetPicker.panelLayout.setBackground(LauncherUtils.createTopCornerDrawable(
                    Color.parseColor("#fb333333"), deviceW * 21 / 100));
            widgetPicker.configView.setBackground(LauncherUtils.createTopCornerDrawable(
                    Color.parseColor("#fb333333"), deviceW * 21 / 100));
        }

        String cacheDir = LauncherUtils.getCacheDir(widgetPicker.getContext());
        // Starts a FileDeleteTask on a new thread with the cache directory path, so it runs off
        // the main thread.
        new Thread(new FileDeleteTask(cacheDir, 0)).start();
        // The picker gets the last page's model. Installed providers are passed only away from
        // page 0; on page 0 it gets an empty list.
        if (homePager.getCurrentItem() != 0) {
            widgetPicker.bindWidgets((ItemPager) pagerManager.pages.get(pagerManager.pages.size() - 1),
                    appWidgetManager.getInstalledProviders());
        } else {
            widgetPicker.bindWidgets((ItemPager) pagerManager.pages.get(pagerManager.pages.size() - 1),
                    new ArrayList());
        }
        // Attached under the edit buttons only once. Edit mode ends as it opens, except on page 0.
        if (rootLayout.indexOfChild(widgetPicker) == -1) {
            overlayViews.add(widgetPicker);
            rootLayout.addView(widgetPicker, rootLayout.indexOfChild(addWidgetButton),
                    new RelativeLayout.LayoutParams(-1, -1));
            widgetPicker.show();
            if (homePager.getCurrentItem() != 0) leaveEditMode(false);
        }
    }


    public void applyStatusToViews() {
        // The dots, the wallpaper step, the page transformer, the adapter, the dock and an open
        // folder all get the same status. pagerAdapter.status is set before the rebinding below,
        // so rebound pages read the new value.
        dotPager.setStatusView(status);
        pageController.loopMode = status;
        pageController.updateWallpaperStep();

        pageController.pageState.consentStatus = status;
        pagerAdapter.status = status;
        bottomView.setStatusView(status);

        if (isFolderOpen()) folderView.setStatusView(status);

        // Covers the middle pages only; the first and last are updated through the adapter's
        // widgetView and libraryView below. An unbuilt page gets notifyItemChanged so it is
        // rebound with the new status.
        for (int i = 1; i < pagerManager.pages.size() - 1; i++) {
            BasePageView frag = pageController.getPage(i);
            if (frag != null) {
                frag.setStatusView(status);
            } else {
                pagerAdapter.notifyItemChanged(i);
            }
        }

        ViewPagerLibrary libFrag = pagerAdapter.libraryView;
        if (libFrag != null) libFrag.setStatusView(status);

        ViewPagerWidget widgetFrag = pagerAdapter.widgetView;
        if (widgetFrag != null) widgetFrag.setStatusView(status);
    }


    public void configureWidget(AppCompatActivity activity, int widgetId, AppWidgetProviderInfo info) {
        // A provider with a configure activity is launched with request 51, and the result returns
        // through onActivityResult, which places the widget. Without one, the stored pending item
        // gets the id and is placed at once.
        if (info.configure != null) {
            try {
                Intent configIntent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE);
                configIntent.setComponent(info.configure);
                configIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
                activity.startActivityForResult(configIntent, 51);
            } catch (SecurityException se) {
                try {
                    appWidgetHelper.startAppWidgetConfigureActivityForResult(this,
                            widgetId, 0, 51, null);
                } catch (ActivityNotFoundException noe) {
                    LauncherUtils.showToast(R.string.error_widget, this);
                }
            }
        } else {
            pendingWidgetHome.itemMyWidget.idWidget = widgetId;
            placeHomeItem(pendingWidgetHome);
        }
    }


}
