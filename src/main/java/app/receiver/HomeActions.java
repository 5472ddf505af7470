/*
 * Routes gestures and item actions from the launcher's pages, icons and search overlay into one
 * MainActivity, keeping only that activity and an integer mode fixed at construction. The pull
 * callbacks build the search overlay lazily, push it onto the activity's overlay stack, fade and
 * slide it with the finger, then show it on release or close a folder on cancel. A long press
 * either starts a drag at once or first builds a popup menu beside a copy of the pressed icon;
 * moveDragItem snaps the dragged item to grid cells and reflows the current page. openApp, search,
 * startAction and sendSms fire intents, and a launch that succeeds updates the recent-apps list,
 * open counts or search history. editWidget builds a widget settings panel once and restyles it on
 * every call.
 */
package app.receiver;

import app.ui.DisplayMode;
import app.ui.PagerHost;

import android.app.ActivityOptions;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.l4_2;
import com.google.android.gms.internal.measurement.m4_2;
import com.karumi.dexter.Dexter;
import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.icon.ViewApp;
import com.ralsarix.ilauncher.lite.custom.page.BasePageView;
import com.ralsarix.ilauncher.lite.custom.page.ViewPagerApp;
import com.ralsarix.ilauncher.lite.custom.page.ViewPagerLibrary;
import com.ralsarix.ilauncher.lite.custom.page.ViewPagerWidget;
import com.ralsarix.ilauncher.lite.item.ItemAppSave;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemPager;
import com.ralsarix.ilauncher.lite.item.ItemSearchHistory;
import com.ralsarix.ilauncher.lite.weather.ActivityWeather;

import app.adapter.MultiTypeAdapter;
import app.anim.LaunchAnimations;
import app.home.HomeManager;
import app.home.HomeResult;
import app.home.LauncherUtils;
import app.home.PermissionCallbackListener;
import app.home.ShortcutUtils;
import app.home.WallpaperLoader;
import app.home.cards.ContactsSection;
import app.home.list.OnAppSelectListener;
import app.home.view.HomeItemView;
import app.home.view.RingHomeItemView;
import app.icon.draw.AppIconView;
import app.icon.draw.RoundLottieView;
import app.picker.adapters.AdFallbackAction;
import app.search.SearchOverlay;
import app.search.action.ActionListener;
import app.search.view.ContactItemView;
import app.sort.ItemComparator;
import actions.TouchWidgetView;
import app.widget.settings.WidgetConfigView;
import shortcut.ShortcutIcon;
import ui.launcher.ClickHandler;
import ui.launcher.PopupPanel;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * One instance serves as pager host, home result and search action listener; the activity stores
 * it as homeResultListener, and onPull reads it back from there to wire the search overlay's
 * sections.
 */
public final class HomeActions
        implements
        PagerHost, HomeResult, ActionListener
{
    public final MainActivity activity;
    /**
     * Only onPullCancel reads this: value 2 takes the guarded path, and any other value closes the
     * open folder straight away.
     */
    public final int mode;

    public HomeActions(MainActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onPullCancel()
    {
        switch (mode)
        {
            case 2:

                // In mode 2 the folder is closed only when the current page is not an edge page,
                // the status is not RING, and the topmost overlay is a search overlay whose shown
                // flag is still false, that is, a pull that began but never completed.
                if (!MainActivity.isAtEdgePage(this.activity)) {

                    if (activity.status != DisplayMode.RING) {
                        //search overlay on top but not yet shown
                        if (!activity.overlayViews.isEmpty()
                                && activity.overlayViews.get(activity.overlayViews.size()-1) instanceof SearchOverlay
                                && !activity.widgetPickerView.shown)
                        {
                            activity.closeOpenFolder();
                        }
                    }
                }

                break;

            // Every mode other than 2 closes the folder with no checks.
            default:

                activity.closeOpenFolder();

                break;
        }
    }

    /**
     * Takes a target cell x, y while an item is dragged, snaps it to the grid that the item's area
     * allows, and moves the item there only if the first item it overlaps is not larger.
     */
    @Override
    public final void moveDragItem(int x, int y)
    {
        MainActivity launcher = activity;

        // Page 0 and an open folder are never rearranged by a drag.
        if (launcher.homePager.getCurrentItem() == 0)
        {
            return;
        }
        if (launcher.isFolderOpen()) {
            return;
        }

        MainActivity.dismissPendingView(launcher);

        int currentItem = launcher.homePager.getCurrentItem();

        ItemPager itemPager = launcher.pagerManager.pages.get(currentItem);
        // Nothing is done unless the dragged item sits on the current page.
        if (itemPager.arrApp.contains(launcher.dragHome)) {
            ItemPager itemPager2 = launcher.pagerManager.pages.get(currentItem);
            ItemHome itemHome = launcher.dragHome;
            int spanX = x;
            int spanY = y;

            // Rows snap by area: area 4 or 8 turns odd rows 1, 3 and 5 into 0, 2 and 4; area 16
            // turns rows up to 1 into 0 and rows above 2 into 2, so a target of y = 4 becomes 2;
            // other areas keep y.
            if (itemHome.getArea() != 4 && itemHome.getArea() != 8) {
                if (itemHome.getArea() == 16) {
                    if (spanY <= 1) {
                        spanY = 0;
                    } else if (spanY > 2) {
                        spanY = 2;
                    }
                }
            } else if (spanY == 1 || spanY == 3 || spanY == 5) {
                spanY--;
            }

            // Area 8 and up always starts at column 0, and area 4 moves columns 1 and 3 down to 0
            // and 2, so every area-4 item starts on an even column.
            if (itemHome.getArea() >= 8) {
                spanX = 0;
            } else if (itemHome.getArea() == 4 && (spanX == 1 || spanX == 3)) {
                spanX--;
            }

            // only the first overlapping item decides whether the move is allowed
            boolean isSlotAvailable = true;
            // The item itself is skipped by identity. An overlap with an item of equal or smaller
            // area leaves the move allowed, and the loop stops at that first overlap either way.
            Iterator<ItemHome> it = itemPager2.arrApp.iterator();

            while (true) {
                if (!it.hasNext()) {
                    break;
                }

                ItemHome other = it.next();
                if (other != itemHome &&
                        other.intersects(spanX, spanY, itemHome.spanX, itemHome.spanY)) {
                    if (other.getArea() > itemHome.getArea()) {
                        isSlotAvailable = false;
                    }
                    break;
                }
            }

            // The target cell is set only for the call to rearrangeApps, which lays the other
            // items out around it. The location is then reset to -1, -1 before findSlot places the
            // item again, and the list is re-sorted with ItemComparator(7).
            if (isSlotAvailable) {
                itemHome.locX = spanX;
                itemHome.locY = spanY;
                itemPager2.rearrangeApps(itemHome);

                itemHome.locX = -1;
                itemHome.locY = -1;
                itemPager2.findSlot(itemHome);
                Collections.sort(itemPager2.arrApp, new ItemComparator(7));
            }

            // Only a ViewPagerApp page gets its icons re-laid out; other page views are left as
            // they are.
            if (isSlotAvailable) {
                BasePageView basePageView = launcher.pageController.getPage(currentItem);
                if (basePageView instanceof ViewPagerApp) {
                    ((ViewPagerApp) basePageView).arrangeIcons(null);
                }
            }
        }
    }

    /**
     * Chooses between starting a drag and opening the popup menu. With the popup, a drag still
     * starts afterwards, except on the last page or while the search overlay is attached.
     */
    @Override
    public final void onItemLongClick(HomeItemView targetView, View iconView, ItemHome item)
    {
        MainActivity launcher = this.activity;

        // On page 0, when the widget page is in RING status, a long press starts a drag at once,
        // with no popup.
        if (launcher.homePager.getCurrentItem() == 0) {
            // Page 0 is checked through the page controller, because there the widget page's own
            // status decides, not the activity's status.
            BasePageView firstPage = launcher.pageController.getPage(0);
            if (firstPage instanceof ViewPagerWidget && ((ViewPagerWidget) firstPage).getStatusView() == DisplayMode.RING) {
                MainActivity.startDragHome(launcher, targetView, iconView, item);
                return;
            }
        }
        // The popup is shown only while the finger is still down.
        // RING status drags instead.
        if (!launcher.touchReleased) {
            // A release before this runs does nothing at all; with the finger still down, RING
            // status drags without a popup.
            if (launcher.status == DisplayMode.RING) {
                MainActivity.startDragHome(launcher, targetView, iconView, item);
                return;
            }

            m4_2.q(launcher, iconView);
            // The popup panel is made once and reused. Its result and wallpaper links are set only
            // here, while the settings below are refreshed on each press.
            if (launcher.previewHelper == null) {
                launcher.previewHelper = new PopupPanel(launcher);
                WallpaperLoader wallpaperLoader = launcher.animationHelper;
                launcher.previewHelper.homeResult = launcher.homeResultListener;
                launcher.previewHelper.wallpaperLoader = wallpaperLoader;
            }
            launcher.previewHelper.itemSetting = launcher.settings;
            // Attaching only when the panel is not already a child keeps repeated presses from
            // pushing it twice onto the overlay stack.
            if (launcher.rootLayout.indexOfChild(launcher.previewHelper) == -1) {
                launcher.overlayViews.add(launcher.previewHelper);
                launcher.rootLayout.addView(launcher.previewHelper, -1, -1);
                launcher.previewHelper.show();
            }
            PopupPanel previewHelper = launcher.previewHelper;
            previewHelper.home = item;
            previewHelper.anchorView = iconView;
            previewHelper.closeAction = 1;
            // The on-screen position of the pressed icon becomes the copy's left and top margins,
            // so the copy covers the original, and it is the reference for the placement choices
            // below.
            int[] location = new int[2];
            iconView.getLocationOnScreen(location);
            int width = iconView.getWidth();
            int height = iconView.getHeight();
            // A copy from an earlier press is removed before a new one is made.
            if (previewHelper.iconView != null && previewHelper.indexOfChild(previewHelper.iconView) != -1) {
                previewHelper.removeView(previewHelper.iconView);
            }

            // Widget items whose widget type is 12 get a RoundLottieView copy; item types 1, 2 and
            // 4 get an AppIconView; type 3 gets an ImageView holding a snapshot.
            if (item.type == 4 && item.itemMyWidget != null && item.itemMyWidget.type == 12) {
                previewHelper.iconView = new RoundLottieView(previewHelper.getContext());
            } else if (item.type == 1 || item.type == 2 || item.type == 4)
            {
                previewHelper.iconView = new AppIconView(previewHelper.getContext());

            } else if (item.type == 3) {
                previewHelper.iconView = new ImageView(previewHelper.getContext());
                ImageView imageView = (ImageView) previewHelper.iconView;
                // The snapshot takes the icon's layout-params size and is drawn after a layout
                // pass at the icon's current bounds.
                Bitmap createBitmap = Bitmap.createBitmap(iconView.getLayoutParams().width, iconView.getLayoutParams().height, Bitmap.Config.ARGB_8888);
                iconView.layout(iconView.getLeft(), iconView.getTop(), iconView.getRight(), iconView.getBottom());
                iconView.draw(new Canvas(createBitmap));
                imageView.setImageBitmap(createBitmap);
            }

            if (previewHelper.iconView != null) {
                // The id lets the menu list's RelativeLayout rules below (BELOW, ALIGN_BOTTOM,
                // ALIGN_START, ALIGN_END) point at this copy.
                previewHelper.iconView.setId(1235);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                layoutParams.setMargins(location[0], location[1], 0, 0);
                previewHelper.addView(previewHelper.iconView, layoutParams);
                if (previewHelper.iconView instanceof AppIconView) {
                    // Only the AppIconView copy gets a click handler; the Lottie copy gets only
                    // its item and settings.
                    previewHelper.iconView.setOnClickListener(new ClickHandler(previewHelper, 1));
                    ((AppIconView) previewHelper.iconView).setItemHome(item);
                    ((AppIconView) previewHelper.iconView).setItemSetting(previewHelper.itemSetting);
                } else if (previewHelper.iconView instanceof RoundLottieView) {
                    ((RoundLottieView) previewHelper.iconView).setItemHome(item);
                    ((RoundLottieView) previewHelper.iconView).setItemSetting(previewHelper.itemSetting);
                }
                // Single-cell items (area 1 or less) lift by 10 percent, larger items by 5
                // percent, both over 260 ms.
                if (item.getArea() <= 1) {
                    previewHelper.iconView.animate().setDuration(260L).scaleX(1.1f).scaleY(1.1f).start();
                } else {
                    previewHelper.iconView.animate().setDuration(260L).scaleX(1.05f).scaleY(1.05f).start();
                }
                int widthPixels = previewHelper.getResources().getDisplayMetrics().widthPixels;
                if (previewHelper.itemSetting.themeLight) {
                    // The corner radius is 4/25 of the screen width, e.g. 1080 px gives 172.8 px;
                    // the theme only chooses the fill colour.
                    previewHelper.list.setBackground(LauncherUtils.createRoundedDrawable(widthPixels * 4.0f / 25.0f, Color.parseColor("#a0ffffff")));
                } else {
                    previewHelper.list.setBackground(LauncherUtils.createRoundedDrawable(widthPixels * 4.0f / 25.0f, Color.parseColor("#a0222222")));
                }
                // Menu entries depend on type. Apps get info, hide, edit home, share and remove;
                // folders get rename, edit home and remove folder; any other type gets the widget
                // entries.
                ArrayList arrayList = new ArrayList();
                if (item.type == 1) {
                    arrayList.add(new ShortcutIcon(R.string.app_info, R.drawable.ic_info));
                    // The hide entry is left out for this launcher's own package.
                    if (!"com.ralsarix.ilauncher.lite".equals(item.itemAppSave.pkg)) {
                        arrayList.add(new ShortcutIcon(R.string.hidden_app, R.drawable.ic_hide));
                    }
                    arrayList.add(new ShortcutIcon(R.string.edit_home_screen, R.drawable.ic_edit_home));
                    // Share and remove are offered only for apps that are not system apps.
                    if (!item.itemAppSave.system) {
                        arrayList.add(new ShortcutIcon(R.string.share_app, R.drawable.ic_share));
                        arrayList.add(new ShortcutIcon(R.string.remove_app, R.drawable.ic_remove));
                    }
                } else if (item.type == 2) {
                    arrayList.add(new ShortcutIcon(R.string.rename, R.drawable.ic_rename_longclick));
                    arrayList.add(new ShortcutIcon(R.string.edit_home_screen, R.drawable.ic_edit_home));
                    arrayList.add(new ShortcutIcon(R.string.remove_folder, R.drawable.ic_remove));
                } else {
                    arrayList.add(new ShortcutIcon(R.string.rename, R.drawable.ic_rename_longclick));
                    // Edit widget is left out for widget type 1 with style 3, widget types 11 and
                    // 12, and item type 3.
                    if (!(item.itemMyWidget.type == 1 && item.itemMyWidget.style == 3) && item.itemMyWidget.type != 11 && item.itemMyWidget.type != 12 && item.type != 3) {
                        arrayList.add(new ShortcutIcon(R.string.edit_widget, R.drawable.ic_edit_widget));
                    }
                    arrayList.add(new ShortcutIcon(R.string.edit_home_screen, R.drawable.ic_edit_home));
                    arrayList.add(new ShortcutIcon(R.string.remove_widget, R.drawable.ic_remove));
                }
                ArrayList shortcuts;
                // Shortcuts are looked up only for app items; for every other type the list stays
                // null and no shortcut section is added.
                if (item.type == 1) {
                    String pkg = item.itemAppSave.pkg;
                    HomeManager homeManager = previewHelper.activity.pagerManager;
                    shortcuts = new ArrayList<>();
                    MainActivity owner = homeManager.activity;
                    PackageManager packageManager = owner.getPackageManager();
                    Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                    homeIntent.addCategory(Intent.CATEGORY_HOME);
                    // app shortcuts are only queried while this app is the default launcher
                    if (packageManager.resolveActivity(homeIntent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.packageName
                            .equals(owner.getPackageName()) && Build.VERSION.SDK_INT >= 25) {
                        // The query is limited to this item's package and to the current user.
                        LauncherApps launcherApps = (LauncherApps) owner.getSystemService(Context.LAUNCHER_APPS_SERVICE);
                        LauncherApps.ShortcutQuery query = ShortcutUtils.createShortcutQuery().setPackage(pkg);
                        ShortcutUtils.setShortcutFlags(query);
                        List<ShortcutInfo> infos = launcherApps.getShortcuts(query, android.os.Process.myUserHandle());
                        if (infos != null && infos.size() > 0) {
                            int added = 0;
                            // Shortcuts are walked from last to first, so they appear in reverse
                            // order of the returned list.
                            for (int index = infos.size() - 1; index >= 0; index--) {
                                ShortcutInfo info = infos.get(index);
                                Drawable drawable = Build.VERSION.SDK_INT >= 25
                                        ? ((LauncherApps) owner.getSystemService(Context.LAUNCHER_APPS_SERVICE))
                                        .getShortcutIconDrawable(info, owner.getResources().getDisplayMetrics().densityDpi)
                                        : null;
                                shortcuts.add(new ShortcutIcon(info, drawable));
                                // at most four shortcuts
                                if (++added > 3) {
                                    // added reaches 4 on the fourth shortcut, and 4 > 3 ends the
                                    // loop, so at most four are kept.
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    shortcuts = null;
                }
                // The list's layout params are reused between presses, so every old placement rule
                // is cleared before new ones are added; stale rules would otherwise clash.
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) previewHelper.list.getLayoutParams();
                layoutParams2.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams2.removeRule(RelativeLayout.ALIGN_BOTTOM);
                layoutParams2.removeRule(RelativeLayout.BELOW);
                layoutParams2.removeRule(RelativeLayout.ALIGN_START);
                layoutParams2.removeRule(RelativeLayout.ALIGN_END);
                // The menu goes below the copy when the icon's bottom lies in the upper half of
                // the panel's size, or when the item's area is 16 or more. With size 2000, a top
                // of 700 and a height of 200, 900 < 1000 puts it below.
                if (location[1] + height < previewHelper.size / 2 || item.getArea() >= 16) {
                    layoutParams2.addRule(RelativeLayout.BELOW, previewHelper.iconView.getId());
                    if (item.getArea() < 16) {
                        // The gap is 1/50 of the screen width, e.g. 1080 / 50 = 21 px, and twice
                        // that (42 px) for large items.
                        layoutParams2.setMargins(0, widthPixels / 50, 0, 0);
                    } else {
                        layoutParams2.setMargins(0, (widthPixels / 50) * 2, 0, 0);
                    }
                    // Below the icon, a null entry comes after the menu and the shortcuts follow
                    // it.
                    if (shortcuts != null && shortcuts.size() > 0) {
                        arrayList.add(null);
                        arrayList.addAll(shortcuts);
                    }
                    // A top pivot makes the scale-in grow away from the icon.
                    previewHelper.list.setPivotY(0.0f);
                } else {
                    // ALIGN_BOTTOM lines the list's bottom up with the copy's bottom, so a bottom
                    // margin of the icon's height plus the gap lifts it clear above the icon.
                    layoutParams2.addRule(RelativeLayout.ALIGN_BOTTOM, previewHelper.iconView.getId());
                    if (item.getArea() < 16) {
                        layoutParams2.setMargins(0, 0, 0, height + (widthPixels / 50));
                    } else {
                        layoutParams2.setMargins(0, 0, 0, height + (widthPixels / 25));
                    }
                    // A bottom pivot makes the list grow upward from the icon.
                    previewHelper.list.setPivotY(previewHelper.list.getHeight());
                    if (shortcuts != null && shortcuts.size() > 0) {
                        // The null goes in at the front first and the shortcuts are then put in
                        // ahead of it, so the order is shortcuts, null, menu and the shortcuts sit
                        // nearest the icon.
                        arrayList.add(0, null);
                        arrayList.addAll(0, shortcuts);
                    }
                }
                // Horizontal placement uses the icon's centre: under 47 percent of the width
                // aligns the starts, over 53 percent aligns the ends, and anything between is
                // centred. At 1080 px the limits are 507 and 572.
                if (location[0] + (iconView.getWidth() / 2) < (widthPixels * 47) / 100) {
                    layoutParams2.addRule(RelativeLayout.ALIGN_START, previewHelper.iconView.getId());
                    // The pivot is 8.5 percent of the width here, 58.2 percent for end alignment
                    // and 33.35 percent when centred, e.g. 91.8, 628.56 and 360.18 px at 1080 px.
                    previewHelper.list.setPivotX((widthPixels * 17.0f) / 200.0f);
                } else if (location[0] + (iconView.getWidth() / 2) > (widthPixels * 53) / 100) {
                    layoutParams2.addRule(RelativeLayout.ALIGN_END, previewHelper.iconView.getId());
                    previewHelper.list.setPivotX((widthPixels * 58.2f) / 100.0f);
                } else {
                    layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    previewHelper.list.setPivotX((widthPixels * 66.7f) / 200.0f);
                }
                previewHelper.list.setLayoutParams(layoutParams2);
                // The null in the list marks the boundary between menu entries and shortcuts.
                previewHelper.list.setAdapter(new MultiTypeAdapter(arrayList, previewHelper.itemSetting, new AdFallbackAction(previewHelper, 2)));
                // The list is animated to full scale and opacity with an overshoot over 260 ms.
                previewHelper.list.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setInterpolator(new OvershootInterpolator()).setDuration(260L).start();
            }

            // No drag starts on the last page or while the search overlay is a child of the root
            // layout.
            if (launcher.homePager.getCurrentItem() == launcher.pagerManager.pages.size() - 1
                    || (launcher.widgetPickerView != null && launcher.rootLayout.indexOfChild(launcher.widgetPickerView) != -1)) {
                return;
            }
            // The drag starts even though the popup has just been shown.
            MainActivity.startDragHome(launcher, targetView, iconView, item);
        }
    }

    /**
     * Follows a pull of dx pixels. It builds and attaches the search overlay when no overlay is
     * open, then fades and slides it while it is topmost and not yet shown.
     */
    @Override
    public final void onPull(float dx)
    {
        final MainActivity launcher = activity;

        // Edge pages, negative pulls and RING status are all ignored.
        if (MainActivity.isAtEdgePage(launcher))
        {
            return;
        }
        if (dx < 0.0f) {
            return;
        }
        if (launcher.status == DisplayMode.RING) {
            return;
        }
        // The overlay is created or attached only when the overlay stack is empty; if some other
        // overlay is on top, the check below does nothing.
        if (launcher.overlayViews.isEmpty()) {

            //if search is not initialized
            if (launcher.widgetPickerView == null) {
                // All links to the result and menu listeners are set once, at creation. The
                // searchable items are also gathered only here, so items added later are missing
                // until the overlay is built again.
                launcher.widgetPickerView = new SearchOverlay(launcher);
                WallpaperLoader wallpaperLoader = launcher.animationHelper;
                HomeActions homeResult = launcher.homeResultListener;
                launcher.widgetPickerView.homeResult = homeResult;
                launcher.widgetPickerView.wallpaperLoader = wallpaperLoader;
                launcher.widgetPickerView.appResults.callback = homeResult;
                for (HomeItemView homeItemView : launcher.widgetPickerView.suggestedApps.apps) {
                    homeItemView.setHomeResult(homeResult);
                    homeItemView.bindClick();
                }
                launcher.widgetPickerView.topHits.hits = homeResult;
                for (HomeItemView homeItemView2 : launcher.widgetPickerView.topHits.apps) {
                    homeItemView2.setHomeResult(homeResult);
                    homeItemView2.bindClick();
                }
                launcher.widgetPickerView.actionListener = launcher.menuListener;
                ContactsSection contactsSection = launcher.widgetPickerView.contacts;
                contactsSection.searchResult = launcher.menuListener;
                // rows may be null or empty, and then there is nothing to bind.
                if (contactsSection.rows != null && contactsSection.rows.length > 0) {
                    // Each contact row gets the same search result as its section.
                    for (ContactItemView contactItemView : contactsSection.rows){
                        contactItemView.setSearchResult(contactsSection.searchResult);
                    }
                }
                launcher.widgetPickerView.webResults.searchResult = launcher.menuListener;
                launcher.widgetPickerView.historyList.detailView = launcher.menuListener;
                launcher.widgetPickerView.settingResults.listener = launcher.menuListener;
                launcher.widgetPickerView.allItems.clear();
                launcher.pagerManager.collectAllItems(launcher.widgetPickerView.allItems);
            }

            // The current settings go to the overlay and to every suggested and top-hit app view
            // each time it is attached, not only at creation.
            if (launcher.rootLayout.indexOfChild(launcher.widgetPickerView) == -1) {
                launcher.widgetPickerView.itemSetting = launcher.settings;
                for (ViewApp viewApp : launcher.widgetPickerView.topHits.apps) {
                    viewApp.setItemSetting(launcher.settings);
                }
                for (ViewApp itemHomeView : launcher.widgetPickerView.suggestedApps.apps) {
                    itemHomeView.setItemSetting(launcher.settings);
                }

                // The overlay is pushed onto the stack and added at full size before prepare runs.
                launcher.overlayViews.add(launcher.widgetPickerView);
                launcher.rootLayout.addView(launcher.widgetPickerView, -1, -1);
                launcher.widgetPickerView.prepare();
            }
        }
        if (launcher.overlayViews.get(launcher.overlayViews.size()-1) instanceof SearchOverlay && !launcher.widgetPickerView.shown) {
            // Opacity reaches 1 at half the screen width: at 1080 px the divisor is 540, so dx =
            // 270 gives 0.5 and any dx of 540 or more gives 1.
            float min = Math.min(1.0f, dx / (launcher.getResources().getDisplayMetrics().widthPixels / 2));
            launcher.overlayViews.get(launcher.overlayViews.size()-1).setAlpha(min);
            // The overlay moves by the same dx as the finger.
            launcher.widgetPickerView.setTranY(dx);
        }
    }

    /**
     * Asks for storage access through Dexter and hands the outcome to a NavigateTask built on this
     * instance.
     */
    @Override
    public final void requestStoragePermission()
    {
        NavigateTask listener = new NavigateTask(this);

        // From API 33 the grant callback runs at once and no runtime permission is requested.
        if (Build.VERSION.SDK_INT >= 33)
        {
            listener.onPermissionGranted();
        }
        else
        {
            // API 29 to 32 asks only for read access; older versions also ask for write access.
            String[] permissions = Build.VERSION.SDK_INT > 28
                    ? new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}
                    : new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

            MainActivity launcher = activity;
            Dexter.withContext(launcher).withPermissions(permissions)
                    .withListener(new PermissionCallbackListener(launcher, listener))
                    .check();
        }
    }

    /**
     * Opens a messaging app for the given number through an sms: URI. The number is appended as
     * given, without encoding.
     */
    @Override
    public final void sendSms(String number)
    {
        Context context = this.activity;
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("sms:" + number));
            context.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            // With no app to handle the URI, a short toast is shown instead of a crash.
            Toast.makeText(context, R.string.not_support, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Ends a pull by showing the search overlay. It has the same guards as onPull and does not
     * attach the overlay, so a pull must already have pushed it on top.
     */
    @Override
    public final void onPullComplete()
    {
        MainActivity launcher = this.activity;

        if (MainActivity.isAtEdgePage(launcher)) {
            return;
        }
        if (launcher.overlayViews.isEmpty()) {
            return;
        }
        if (launcher.status == DisplayMode.RING) {
            return;
        }

        // An overlay that is already shown is not shown again.
        if (launcher.overlayViews.get(launcher.overlayViews.size()-1) instanceof SearchOverlay) {
            if (!launcher.widgetPickerView.shown) {
                launcher.widgetPickerView.show();
            }
        }
    }

    /**
     * Creates the host view for the item's widget id, binds it and puts it into the ring view as
     * its content.
     */
    @Override
    public final void bindWidgetView(ItemHome home, RingHomeItemView ring)
    {
        int idWidget = home.itemMyWidget.idWidget;
        MainActivity launcher = activity;
        AppWidgetProviderInfo appWidgetInfo = launcher.appWidgetManager.getAppWidgetInfo(idWidget);

        try {
            // The created view is cast to TouchWidgetView; a failed cast, like any other
            // exception, ends with the error toast and ring content left unset.
            TouchWidgetView touchWidgetView = (TouchWidgetView) launcher.appWidgetHelper.createView(launcher.getApplicationContext(), idWidget, appWidgetInfo);
            touchWidgetView.setAppWidget(idWidget, appWidgetInfo);
            ring.content = touchWidgetView;
            ring.addView(ring.content);
            touchWidgetView.setPadding(0, 0, 0, 0);
            // The ring view gets the widget view's touch results.
            touchWidgetView.setItemTouchResult(ring);
        } catch (Exception unused) {
            Toast.makeText(launcher, R.string.error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Launches the app described by item and, only when the launch succeeds, animates the view,
     * moves the app to the front of the recent list, increments its open count and refreshes the
     * library's first item.
     */
    @Override
    public final void openApp(View view, ItemAppSave item)
    {
        MainActivity launcher = this.activity;

        ActivityOptions activityOptions = null;
        boolean openedSuccessfully = false;

        //separate case for weather app
        if (item.pkg.equals("com.ralsarix.ilauncher.lite.weather")){

            // The one package name checked here opens an in-app activity instead;
            // openedSuccessfully stays false, so none of the bookkeeping below runs for it.
            Intent intent3 = new Intent(launcher, ActivityWeather.class);
            intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            launcher.startActivity(intent3);

        } else {

            //prepare the scale animation
            try {
                // API 23 and up use LaunchAnimations options; older versions scale up from the
                // view's bounds. If building options fails, the launch goes ahead without them.
                if (Build.VERSION.SDK_INT >= 23) {
                    activityOptions = LaunchAnimations.makeLaunchOptions(view, view.getWidth(), view.getHeight());
                } else {
                    activityOptions = ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight());
                }
            } catch (Exception unused) {
            }

            //open the application
            try {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setComponent(new ComponentName(item.pkg, item.className));
                // NEW_TASK with RESET_TASK_IF_NEEDED starts the app in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                if (activityOptions != null) {
                    launcher.startActivity(intent, activityOptions.toBundle());
                } else {
                    launcher.startActivity(intent);
                }

                // Reached only when startActivity throws nothing; a SecurityException or a missing
                // activity leaves this false and shows the toast.
                openedSuccessfully = true;

            } catch (SecurityException | ActivityNotFoundException unused2) {

                // if an app is not found, it shows this toast
                Toast.makeText(launcher, R.string.not_app, Toast.LENGTH_SHORT).show();
            }
        }

        // if the app opened successfully...
        if (openedSuccessfully) {
            // The activity keeps the launched view as its pending view.
            launcher.pendingView = view;

            //animation app
            if (launcher.settings.animApp) {
                // Only with the app animation setting on, the icon fades out while growing to four
                // times its size over 260 ms.
                view.animate().alpha(0.0f).scaleX(4.0f).scaleY(4.0f).setDuration(260).start();
            }

            ArrayList<ItemAppSave> arrayList = launcher.pagerManager.recentApps;

            //1. remove the same app
            Iterator<ItemAppSave> it = arrayList.iterator();
            // Only the first entry with the same package and class is removed, and the loop ends
            // right away, because calling next after remove on the list would throw
            // ConcurrentModificationException.
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                ItemAppSave next = it.next();
                if (next.pkg.equals(item.pkg) && next.className.equals(item.className)) {
                    arrayList.remove(next);
                    break;
                }
            }

            //2. add the opened app to Recent Apps list
            arrayList.add(0, item);

            //3. keep at most eight recent apps
            if (arrayList.size() == 9) {
                // Each call adds at most one entry, so trimming at exactly 9 keeps the list at
                // eight: a full list of 8 plus a new app drops the entry at index 8, the oldest.
                arrayList.remove(8);
            }

            HomeManager mp = launcher.pagerManager;

            //4. increase the "open count"
            boolean finishedSearch = false;
            // Pages are searched in order, and folder items through their own pages; the first
            // item with the same component gets numOpen raised and is saved, and every loop stops.
            Iterator<ItemPager> it2 = mp.pages.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }

                ItemPager itemPager = it2.next();

                Iterator<ItemHome> it3 = itemPager.arrApp.iterator();
                while (!finishedSearch && it3.hasNext()) {
                    ItemHome item2 = it3.next();

                    if (item2.type == 1) {
                        if (item2.itemAppSave.isSameComponent(item)) {
                            item2.itemAppSave.numOpen++;
                            mp.saveState();
                            finishedSearch = true;
                        }
                    } else if (item2.type == 2) {
                        // The folder loop checks finishedSearch on each pass, so a match inside
                        // one folder page ends the scan of that folder.
                        Iterator<ItemPager> it4 = item2.arrFolder.iterator();
                        while (!finishedSearch && it4.hasNext()) {
                            Iterator<ItemHome> it5 = it4.next().arrApp.iterator();
                            while (it5.hasNext()) {
                                item2 = it5.next();

                                if (item2.itemAppSave.isSameComponent(item)) {
                                    item2.itemAppSave.numOpen++;
                                    mp.saveState();
                                    finishedSearch = true;
                                    break;
                                }
                            }
                        }
                    }
                }

                if (finishedSearch) {
                    break;
                }
            }

            // not on any page: look in the dock, the state is saved either way
            if (!finishedSearch) {
                // The dock is searched only when no page or folder matched.
                Iterator<ItemHome> it6 = mp.dockApps.iterator();
                while (true) {
                    if (!it6.hasNext()) {
                        mp.saveState();
                        break;
                    }
                    ItemHome dockItem = it6.next();
                    if (dockItem.itemAppSave.isSameComponent(item)) {
                        dockItem.itemAppSave.numOpen++;
                        mp.saveState();
                        break;
                    }
                }
            }

            // The library page exists only once its view has been created; position 0 is refreshed
            // directly when its view handles selection, or through the adapter otherwise.
            ViewPagerLibrary libraryPager = launcher.pagerAdapter.libraryView;

            if (libraryPager != null) {
                View viewAt = libraryPager.gridLayoutManager.findViewByPosition(0);
                if (viewAt instanceof OnAppSelectListener) {
                    ((OnAppSelectListener) viewAt).refresh();
                } else {
                    libraryPager.appAdapter.notifyItemChanged(0);
                }
            }
        }
    }

    /**
     * Despite its parameter name, the string is used as an intent action, and a launch that works
     * is saved to search history with type 4.
     */
    @Override
    public final void startAction(String packageName)
    {
        MainActivity launcher = this.activity;

        boolean opened = false;

        try{
            // Any exception from the launch shows the not-supported toast and skips history.
            Intent intent = new Intent(packageName);
            launcher.startActivity(intent);

            opened = true;

        } catch (Exception e){
            Toast.makeText(launcher, R.string.not_support, Toast.LENGTH_SHORT).show();
        }

        //add to history
        if (opened) {
            SearchOverlay searchOverlay = launcher.widgetPickerView;
            try {
                // e.g. android.settings.WIFI_SETTINGS -> wifi
                String name = packageName.substring(packageName.lastIndexOf(".") + 1, packageName.lastIndexOf("_"))
                        .replace("_", " ")
                        .toLowerCase();
                // A name built from the part after the last dot and before the last underscore.
                // For android.settings.APPLICATION_DETAILS_SETTINGS it is application details;
                // with no underscore after the last dot, substring throws and the history entry is
                // skipped silently.
                searchOverlay.addHistory(new ItemSearchHistory(4, name, packageName));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Opens a search for text in the app or site chosen by engine and stores the query in history
     * under that engine number once the launch works.
     */
    @Override
    public final void search(int engine, String text)
    {
        MainActivity launcher = this.activity;

        boolean opened = false;

        try {

            // The text is URL-encoded as UTF-8 before it goes into any URI.
            String quoted = URLEncoder.encode(text, "UTF-8");

            Intent intent;
            // Engine 5 builds a geo query tied to the maps app's package, engine 6 builds an
            // app-store search, and any other number builds a web search URL.
            if (engine == 5) {
                Uri parse = Uri.parse("geo:0,0?q=" + quoted);
                intent = new Intent("android.intent.action.VIEW", parse);
                intent.setPackage("com.google.android.apps.maps");
            } else if (engine != 6) {
                Uri parse = Uri.parse("http://www.google.com/search?q=" + quoted);
                intent = new Intent("android.intent.action.VIEW", parse);
            } else {
                Uri parse = Uri.parse("market://search?q=" + quoted + "&c=apps");
                intent = new Intent("android.intent.action.VIEW", parse);
            }

            // A missing maps app or other handler throws here and ends in the search error toast,
            // with no history.
            launcher.startActivity(intent);

            opened = true;

        } catch (Exception unused) {

            Toast.makeText(launcher, R.string.search_error, Toast.LENGTH_SHORT).show();
        }

        //add to history
        if (opened){
            SearchOverlay searchOverlay = launcher.widgetPickerView;
            // The history entry stores the raw, unencoded text as both its title and its value.
            searchOverlay.addHistory(new ItemSearchHistory(engine, text, text));
        }
    }

    /**
     * Opens the settings panel for a home widget. The panel is built once, restyled on every call,
     * and filled only when it is not already attached.
     */
    @Override
    public final void editWidget(ItemHome item)
    {
        MainActivity launcher = activity;
        // The panel's result link and the NavigateTask for custom results are set only when the
        // panel is first made.
        if (launcher.widgetConfigView == null)
        {
            //the widget settings
            launcher.widgetConfigView = new WidgetConfigView(activity);

            final WidgetConfigView wci = activity.widgetConfigView;

            WallpaperLoader wallpaperLoader = launcher.animationHelper;
            wci.homeResult = launcher.homeResultListener;
            wci.wallpaperLoader = wallpaperLoader;
            wci.setWidgetCustomResult(new NavigateTask(this));
        }

        // Theme colours and the panel's top-corner radius (21 percent of the width) are set on
        // each call, so a theme change shows the next time the panel opens.
        activity.widgetConfigView.itemSetting = activity.settings;
        int widthPixels = activity.widgetConfigView.getResources().getDisplayMetrics().widthPixels;
        if (activity.widgetConfigView.itemSetting.themeLight) {
            activity.widgetConfigView.titleText.setTextColor(Color.BLACK);
            activity.widgetConfigView.panel.setBackground(LauncherUtils.createTopCornerDrawable(Color.parseColor("#fbf7f7f7"), (widthPixels * 21) / 100));
            activity.widgetConfigView.circlesCheckBox.setTextColor(Color.parseColor("#454545"));
        } else {
            activity.widgetConfigView.titleText.setTextColor(Color.WHITE);
            activity.widgetConfigView.panel.setBackground(LauncherUtils.createTopCornerDrawable(Color.parseColor("#fb333333"), (widthPixels * 21) / 100));
            activity.widgetConfigView.circlesCheckBox.setTextColor(Color.parseColor("#eeeeee"));
        }
        // i is 5.6 percent of the width, 60 px at 1080 px, which gives margins of 60, 30, 60 and
        // 120 with the navigation bar shown and 60, 30, 60 and 60 without it.
        int i = (int) (widthPixels * 5.6f / 100.0f);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.widgetConfigView.editBar.getLayoutParams();
        if (activity.settings.isShowNavigation) {
            layoutParams.setMargins(i, i / 2, i, i * 2);
        } else {
            layoutParams.setMargins(i, i / 2, i, i);
        }
        activity.widgetConfigView.previewView.setItemSetting(activity.settings);

        // Everything below runs only when the panel is not already a child of the root layout, so
        // a second call while it is open changes only the styling above.
        if (activity.rootLayout.indexOfChild(activity.widgetConfigView) == -1) {
            activity.overlayViews.add(activity.widgetConfigView);
            activity.rootLayout.addView(activity.widgetConfigView, -1, -1);
            // The status is recorded before RING edit mode is left, so the panel still sees the
            // status it was opened from.
            activity.widgetConfigView.statusView = activity.status;
            if (activity.status == DisplayMode.RING) activity.leaveEditMode(false);
            // The panel edits a new ItemHome built from item, not the object on the home page.
            activity.widgetConfigView.item = new ItemHome(item);
            activity.widgetConfigView.backdrop.animate().alpha(1.0f).setDuration(260).start();
            activity.widgetConfigView.panel.animate().translationY(0.0f).setDuration(260).start();
            activity.widgetConfigView.titleText.setText(activity.widgetConfigView.item.itemAppSave.label);
            activity.widgetConfigView.preview.setImageResource(R.drawable.icon_app_launcher);
            activity.widgetConfigView.pageTypes.clear();
            activity.widgetConfigView.timePicker = new l4_2(activity.widgetConfigView.item, activity.widgetConfigView.previewView, 0);
            // Each widget type sets its own icon-row visibility, edit bar background and tabs.
            // Types other than 4, 2, 7, 3, 9 and 5 match no branch, so these views keep their last
            // settings.
            if (activity.widgetConfigView.item.itemMyWidget.type == 4) {

                activity.widgetConfigView.iconRow.setVisibility(View.VISIBLE);
                activity.widgetConfigView.avatarIconSecond.setVisibility(View.GONE);
                activity.widgetConfigView.circlesCheckBox.setVisibility(View.GONE);
                activity.widgetConfigView.editContentIcon.setVisibility(View.VISIBLE);
                activity.widgetConfigView.timerIcon.setVisibility(View.VISIBLE);
                activity.widgetConfigView.editBar.setBackgroundResource(R.drawable.sel_add_widget_day_counter);
                activity.widgetConfigView.setupTabs(R.string.bg_color, R.string.setting_style_option, R.string.icon, R.string.font, R.string.tv_color);
                activity.widgetConfigView.updateIconVisibility();

            } else if (activity.widgetConfigView.item.itemMyWidget.type == 2) {

                activity.widgetConfigView.iconRow.setVisibility(View.VISIBLE);
                activity.widgetConfigView.avatarIconSecond.setVisibility(View.GONE);
                activity.widgetConfigView.circlesCheckBox.setVisibility(View.GONE);
                activity.widgetConfigView.editContentIcon.setVisibility(View.VISIBLE);
                activity.widgetConfigView.timerIcon.setVisibility(View.VISIBLE);
                activity.widgetConfigView.editBar.setBackgroundResource(R.drawable.sel_add_widget_org_red);
                activity.widgetConfigView.setupTabs(R.string.bg_color, R.string.setting_style_option, R.string.icon, R.string.font, R.string.font_2, R.string.tv_color);
                activity.widgetConfigView.updateIconVisibility();

            } else if (activity.widgetConfigView.item.itemMyWidget.type == 7) {

                activity.widgetConfigView.iconRow.setVisibility(View.VISIBLE);
                activity.widgetConfigView.circlesCheckBox.setVisibility(View.GONE);
                activity.widgetConfigView.avatarIconFirst.setVisibility(View.VISIBLE);
                activity.widgetConfigView.avatarIconSecond.setVisibility(View.GONE);
                activity.widgetConfigView.editContentIcon.setVisibility(View.GONE);
                activity.widgetConfigView.timerIcon.setVisibility(View.GONE);
                activity.widgetConfigView.editBar.setBackgroundResource(R.drawable.sel_add_widget_green);
                activity.widgetConfigView.preview.setImageResource(R.drawable.battery_icon);
                activity.widgetConfigView.setupTabs(R.string.bg_color, R.string.tv_color, R.string.font);

            } else if (activity.widgetConfigView.item.itemMyWidget.type == 3) {

                activity.widgetConfigView.iconRow.setVisibility(View.VISIBLE);
                activity.widgetConfigView.circlesCheckBox.setVisibility(View.VISIBLE);
                activity.widgetConfigView.avatarIconFirst.setVisibility(View.GONE);
                activity.widgetConfigView.avatarIconSecond.setVisibility(View.GONE);
                activity.widgetConfigView.editContentIcon.setVisibility(View.GONE);
                activity.widgetConfigView.timerIcon.setVisibility(View.GONE);
                activity.widgetConfigView.editBar.setBackgroundResource(R.drawable.sel_add_widget_org_red);
                activity.widgetConfigView.setupTabs(R.string.bg_color, R.string.setting_style_option, R.string.font, R.string.tv_color, R.string.other);

            } else if (activity.widgetConfigView.item.itemMyWidget.type == 9) {
                // Types 9 and 5 hide the icon row and leave the other icon views as they were.
                activity.widgetConfigView.iconRow.setVisibility(View.GONE);
                activity.widgetConfigView.editBar.setBackgroundResource(R.drawable.sel_add_widget_color_clock);
                activity.widgetConfigView.setupTabs(R.string.bg_color, R.string.setting_style_option, R.string.font, R.string.font_2, R.string.tv_color);
            } else if (activity.widgetConfigView.item.itemMyWidget.type == 5) {

                activity.widgetConfigView.iconRow.setVisibility(View.GONE);
                activity.widgetConfigView.editBar.setBackgroundResource(R.drawable.sel_add_widget_red);
                activity.widgetConfigView.setupTabs(R.string.bg_color, com.ironsource.sdk.mediation.R.string.today, R.string.other, R.string.font);
            }
            // The adapter is refreshed once, after the tabs for the type are set.
            activity.widgetConfigView.adapter.notifyDataSetChanged();
            // The preview width is 38 percent of the screen, 410 px at 1080 px. Areas 4 and 16 use
            // it as is, and other areas widen it by 1092/510, giving 877 px at that width.
            int i2 = activity.widgetConfigView.getResources().getDisplayMetrics().widthPixels * 38 / 100;
            ViewGroup.LayoutParams layoutParams2 = activity.widgetConfigView.previewView.getLayoutParams();
            if (activity.widgetConfigView.item.getArea() == 4 || activity.widgetConfigView.item.getArea() == 16) {
                layoutParams2.width = i2;
            } else {
                layoutParams2.width = i2 * 1092 / 510;
            }
            activity.widgetConfigView.previewView.setLayoutParams(layoutParams2);
            activity.widgetConfigView.previewView.setItemHome(activity.widgetConfigView.item);
        }
    }
}
