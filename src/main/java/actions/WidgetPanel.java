/*
 * Provides a bottom sheet for picking widgets: a dim backdrop, a panel holding a search bar above
 * a two-column widget grid, and a configuration card that slides over the panel. show and hide
 * slide the panel between its resting position and hiddenOffset below it. bindWidgets rebuilds the
 * picker's groups of system widget providers from the home-screen apps. bindConfig fills the card
 * for one entry and raises it while pushing the panel slightly up and shrinking it. hide checks
 * that raised state to decide whether to close only the card or the whole sheet. Weather and
 * rewarded-ad requests are made through static helpers.
 */
package actions;

import app.ui.DotIndicator;
import app.ui.SearchPanel;
import app.ui.SearchBar;
import app.ui.SearchRunnable;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import com.bumptech.glide.Glide;
import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.item.ItemAppSave;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemPager;

import java.util.ArrayList;
import java.util.List;

import app.home.DrawerSwipeController;
import app.home.PrefsHelper;

import ads.RewardedAdManager;

import app.blur2.BlurLayout;
import app.blur2.SwitchTask;

import app.dispatch.CallbackDispatcher;

import app.widget.WidgetStylePage;
import app.widget.PagerWidgetHolder;
import app.widget.PhotoWidgetPage;
import app.widget.WidgetSimplePage;
import widgetpage.BaseWidgetPage;
import app.widget.picker.WidgetPickerAdapter;

import dialog.LoadingDialog;
import app.model.ItemInfo;
import app.receiver.MainActivityCallbacks;
import helpers.TaskHelper;
import lifecycle.LifecycleItem;
import tasks.CardTask;
import ui.applist.AppSpanLookup;
import widget.WidgetCard;

public final class WidgetPanel extends BlurLayout {

    public final WidgetCard configView;

    public final MainActivity activity;

    public final View dimView;

    public final RelativeLayout panelLayout;

    public final SearchPanel searchView;

    public final RecyclerView widgetList;

    public final WidgetPickerAdapter widgetAdapter;

    public final LoadingDialog loadingDialog;

    /**
     * Distance in pixels between the panel's resting place and its off-screen position; both the
     * panel and the config card start translated down by this amount.
     */
    public final int hiddenOffset;
    public String keyword;

    public WidgetPanel(Context context) {
        super(context);
        activity = (MainActivity) context;
        loadingDialog = new LoadingDialog(context);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        final int width = dm.widthPixels;
        // The panel's top margin is 26% of the screen width. For example, a width of 1080 gives
        // 280 px, and with a screen height of 2340 hiddenOffset becomes 2060.
        final int marginTop = 26 * width / 100;
        hiddenOffset = PrefsHelper.getScreenHeight(context) - marginTop;
        dimView = new View(context);
        dimView.setBackgroundColor(Color.parseColor("#40000000"));
        dimView.setAlpha(0f);
        // The dim layer fills the whole view and starts fully transparent; show and hide fade it.
        addView(dimView, -1, -1);
        panelLayout = new RelativeLayout(context);
        panelLayout.setPivotX(width / 2f);
        panelLayout.setPivotY(0f);
        panelLayout.setTranslationY(hiddenOffset);
        RelativeLayout.LayoutParams pl = new RelativeLayout.LayoutParams(-1, -1);
        pl.setMargins(0, marginTop, 0, 0);
        addView(panelLayout, pl);
        searchView = new SearchPanel(context);
        // The fixed id lets the widget list be placed BELOW the search panel in the
        // RelativeLayout.
        searchView.setId(22);
        searchView.setSearchResult(new HomeActionCallbacks(this));
        // The search area is 20.8% of the width tall, for example 224 px at a width of 1080.
        final int searchBarHeight = (int) (width * 20.8f / 100f);
        panelLayout.addView(searchView, -1, searchBarHeight);
        widgetAdapter = new WidgetPickerAdapter(context, new HomeActionCallbacks(this));
        widgetList = new RecyclerView(context);
        widgetList.setAdapter(widgetAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2, 1, false);
        layoutManager.setSpanSizeLookup(new AppSpanLookup(this, 1));
        widgetList.setLayoutManager(layoutManager);
        widgetList.setClipToPadding(false);
        // Top padding is width/50 and bottom padding is width/8 (21 and 135 px at a width of
        // 1080). With clipping off, items scroll through the padding instead of being cut at it.
        widgetList.setPadding(0, width / 50, 0, width / 8);
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(-1, -1);
        rl.addRule(RelativeLayout.BELOW, searchView.getId());
        int screenPadding = width / 30;
        rl.setMargins(screenPadding, 0, screenPadding, 0);
        panelLayout.addView(widgetList, rl);
        // The controller is not stored; it gets the list, the panel and the activity callbacks to
        // drive drag gestures on the sheet.
        new DrawerSwipeController(widgetList, panelLayout, new MainActivityCallbacks(this.activity));

        configView = new WidgetCard(context);
        pl = new RelativeLayout.LayoutParams(-1, -1);
        pl.setMargins(0, marginTop, 0, 0);
        configView.setTranslationY(hiddenOffset);
        // The config card uses the same top margin and hidden offset as the panel, so it slides up
        // into the same area.
        addView(configView, pl);
        configView.setWidgetConfigResult(new HomeActionCallbacks(this));
        viewBlur.setVisibility(GONE);
    }

    @Override
    public final void hide(CallbackDispatcher callback) {
        super.hide(callback);
        View items = panelLayout;
        // A negative translation exists only after bindConfig has pushed the panel up. In that
        // case hiding closes the config card and restores the list instead of closing the whole
        // sheet.
        if (items.getTranslationY() < 0) {
            items.animate().translationY(0).scaleX(1).scaleY(1).alpha(1).setDuration(260L).start();
            hideConfig();
            searchView.animate().setDuration(260L).alpha(1).start();
            animating = false;
        } else {
            searchView.searchBar.close(false);
            // The callback is run through SwitchTask only once the backdrop has finished fading.
            // The panel slides down over the same 260 ms.
            dimView.animate().alpha(0f).setDuration(260L).withEndAction(new SwitchTask(callback, 1)).start();
            items.animate().translationY(hiddenOffset).setDuration(260L).start();
        }
    }

    @Override
    public final void show() {
        super.show();
        dimView.animate().alpha(1f).setDuration(260L).start();
        panelLayout.animate().translationY(0f).setDuration(260L).start();
    }

    public final void hideConfig() {
        configView.animate().translationY(hiddenOffset).setDuration(260L).withEndAction(new DeferredAction(configView, 0)).start();
    }

    /**
     * Restores the panel immediately, without animation, to the state that bindConfig changes, and
     * sends the config card away.
     */
    public final void resetPanel() {
        panelLayout.setTranslationY(0);
        panelLayout.setScaleX(1);
        panelLayout.setScaleY(1);
        panelLayout.setAlpha(1);
        searchView.setAlpha(1);
        hideConfig();
    }

    public ItemHome currentHome;

    public final void bindWidgets(ItemPager pager, List<AppWidgetProviderInfo> widgets) {
        // The search panel is shown only when at least one system widget is available.
        if (widgets.isEmpty()) {
            searchView.setVisibility(GONE);
        } else {
            searchView.setVisibility(VISIBLE);
        }
        WidgetPickerAdapter adapter = widgetAdapter;
        ArrayList<ItemInfo> items = adapter.items;
        SortedList<ItemInfo> shown = adapter.differ;
        // Drop the system widget groups of the previous bind
        ArrayList<ItemInfo> removed = new ArrayList<>();
        for (ItemInfo item : items) {
            if (item.widgets != null) {
                if (shown.indexOf(item) != -1) {
                    shown.remove(item);
                }
                removed.add(item);
            }
        }
        items.removeAll(removed);
        // The label lets each inner loop move straight on to the next provider once the provider
        // has been placed.
        nextWidget:
        for (AppWidgetProviderInfo info : widgets) {
            // Add to an existing group of the same provider package
            for (ItemInfo item : items) {
                if (item.widgets == null || item.widgets.isEmpty()) {
                    continue;
                }
                // Groups are matched by the package of their first widget, so all providers from
                // one package collect in a single group.
                if (((AppWidgetProviderInfo) item.widgets.get(0)).provider.getPackageName()
                        .equals(info.provider.getPackageName())) {
                    item.widgets.add(info);
                    continue nextWidget;
                }
            }
            // Otherwise start a group for the home screen app that provides it
            for (ItemHome home : pager.arrApp) {
                for (ItemAppSave app : home.arrCategory) {
                    if (app.pkg.equals(info.provider.getPackageName())) {
                        ItemInfo group = new ItemInfo(app, info);
                        // The id follows the current list size. For example, after 11 kept items
                        // the first new group gets id 12. Providers whose package matches no group
                        // and no home-screen app are dropped. New groups are added to items but
                        // not to the sorted list here.
                        group.id = items.size() + 1;
                        items.add(group);
                        continue nextWidget;
                    }
                }
            }
        }
        adapter.setSearching(false);
        // The first item is shown only while this package is not on the home screen
        adapter.ready = true;
        for (ItemHome home : pager.arrApp) {
            for (ItemAppSave app : home.arrCategory) {
                if (app.pkg.equals("com.remi.widget")) {
                    adapter.ready = false;
                    break;
                }
            }
            if (!adapter.ready) {
                break;
            }
        }
        if (adapter.ready) {
            // The indexOf checks keep the first item from being added twice or removed when
            // absent.
            if (shown.indexOf(items.get(0)) == -1) {
                shown.add(items.get(0));
            }
        } else if (shown.indexOf(items.get(0)) != -1) {
            shown.remove(items.get(0));
        }
        widgetList.scrollToPosition(0);
    }

    public ItemInfo selectedItem;

    public final void bindConfig(ItemInfo item, AppWidgetProviderInfo info) {
        WidgetCard card = configView;
        // providerInfo is null for built-in widgets and set for system providers; this decides
        // which branch below is taken.
        card.providerInfo = info;
        BaseWidgetPage oldPage = card.itemHolder;
        if (oldPage != null) {
            // Each holder of the previous page is released, and its card view is detached from the
            // card if still attached, before a new page replaces it.
            LifecycleItem[] holders = (LifecycleItem[]) oldPage.items;
            if (holders != null) {
                for (LifecycleItem holder : holders) {
                    holder.release();
                    ViewGroup parent = (WidgetCard) oldPage.card;
                    if (parent.indexOfChild((CardView) holder.cardView) != -1) {
                        parent.removeView((CardView) holder.cardView);
                    }
                }
            }
        }
        card.titleText.setText(item.app.label);
        ImageView icon = card.previewImage;
        View addButton = card.addWidgetBar;
        card.appList.setVisibility(GONE);
        // A system provider always uses style page 7 and the app's own icon, loaded through Glide,
        // and the settings button is hidden.
        if (info != null) {
            Glide.with(card.getContext()).load(item.app.pathIcon).into(icon);
            card.settingButton.setVisibility(GONE);
            addButton.setBackgroundResource(R.drawable.sel_add_widget_system);
            card.itemHolder = new WidgetStylePage(card, 7);
            card.pageIndex = 0;
        } else {
            icon.setImageResource(R.drawable.icon_app_launcher);
            // Built-in widgets are chosen by item id 1 to 11. Each id sets the add button's
            // background, the page type and the starting page index.
            switch (item.id) {
                case 1:
                    addButton.setBackgroundResource(R.drawable.sel_add_widget_org_red);
                    card.itemHolder = new WidgetStylePage(card, 5);
                    card.pageIndex = 1;
                    card.setFolderShown(false);
                    break;
                case 2:
                    addButton.setBackgroundResource(R.drawable.sel_add_widget_green);
                    card.itemHolder = new PagerWidgetHolder(card, card.itemSetting);
                    card.pageIndex = 1;
                    card.setFolderShown(false);
                    break;
                case 3:
                    addButton.setBackgroundResource(R.drawable.sel_add_widget_blue);
                    card.itemHolder = new WidgetStylePage(card, 8);
                    card.pageIndex = 1;
                    card.setFolderShown(false);
                    break;
                case 4:
                    addButton.setBackgroundResource(R.drawable.sel_add_widget_org_red);
                    card.itemHolder = new WidgetStylePage(card, 0);
                    card.pageIndex = 0;
                    break;
                case 5:
                    addButton.setBackgroundResource(R.drawable.sel_add_widget_day_counter);
                    card.itemHolder = new WidgetStylePage(card, 6);
                    card.pageIndex = 0;
                    break;
                case 6:
                    addButton.setBackgroundResource(R.drawable.sel_add_widget_red);
                    card.itemHolder = new WidgetStylePage(card, 2);
                    card.pageIndex = 1;
                    card.setFolderShown(false);
                    break;
                case 7:
                    addButton.setBackgroundResource(R.drawable.sel_add_widget_blue);
                    card.itemHolder = new PhotoWidgetPage(card);
                    card.pageIndex = 0;
                    break;
                case 8:
                    addButton.setBackgroundResource(R.drawable.sel_add_widget_green);
                    icon.setImageResource(R.drawable.battery_icon);
                    card.itemHolder = new WidgetStylePage(card, 1);
                    card.pageIndex = 0;
                    break;
                case 9:
                    addButton.setBackgroundResource(R.drawable.sel_add_widget_blue);
                    card.itemHolder = new WidgetSimplePage(card);
                    card.pageIndex = 1;
                    card.setFolderShown(false);
                    // Id 9 also starts a CardTask on the card through TaskHelper.
                    TaskHelper.start(card.getContext(), new CardTask(card, 7));
                    break;
                case 10:
                    addButton.setBackgroundResource(R.drawable.sel_add_widget_org);
                    card.itemHolder = new WidgetStylePage(card, 3);
                    card.pageIndex = 0;
                    break;
                case 11:
                    addButton.setBackgroundResource(R.drawable.sel_add_widget_color_clock);
                    card.itemHolder = new WidgetStylePage(card, 4);
                    card.pageIndex = 0;
                    break;
                default:
                    break;
            }
        }
        card.setFolderShown(true);
        int count = card.itemHolder.count;
        DotIndicator indicator = card.pageDots;
        // A single-page holder hides the dots. Otherwise the dots are built with the starting page
        // marked.
        if (count == 1) {
            indicator.setVisibility(GONE);
        } else {
            indicator.setVisibility(VISIBLE);
            indicator.buildDots(card.pageIndex, card.itemHolder.count);
        }
        BaseWidgetPage page = card.itemHolder;
        // A PagerWidgetHolder keeps a reference to the indicator and always shows it, with dots
        // counted from its own pages and starting at 0, replacing the setup just above.
        if (page instanceof PagerWidgetHolder) {
            PagerWidgetHolder pagerPage = (PagerWidgetHolder) page;
            pagerPage.indicator = indicator;
            indicator.setVisibility(VISIBLE);
            indicator.buildDots(0, pagerPage.pages.size());
        }
        SearchBar searchBar = searchView.searchBar;
        // The search-bar task runs 270 ms later, just after the 260 ms animations below have
        // finished.
        new Handler().postDelayed(new SearchRunnable(searchBar, 0), 270L);
        searchView.animate().setDuration(260L).alpha(0.2f).start();
        configView.animate().translationY(0).setDuration(260L).start();
        // The panel moves up by hiddenOffset/50 using integer division (2060 gives -41 px) and
        // shrinks to 95%. hide detects this negative translation.
        panelLayout.animate().translationY(-hiddenOffset / 50).scaleX(0.95f).scaleY(0.95f).alpha(0.9f).setDuration(260L).start();
    }

    private void getWeather() {
        activity.delayedRunner.a(true, new WeatherCallbacks(this));
    }

    /**
     * Static access to the private weather request so that other classes can trigger it with a
     * panel instance.
     */
    public static void refreshWeather(WidgetPanel panel) {
        panel.getWeather();
    }

    public static void loadRewardedAd(WidgetPanel panel) {
        // While the loading dialog is showing, further calls do nothing, which prevents
        // overlapping ad loads. The WeatherCallbacks instance receives the load result.
        if (!panel.loadingDialog.isShowing()) {
            panel.loadingDialog.show(R.string.ads_load);
            RewardedAdManager.getInstance().load(panel.activity, new WeatherCallbacks(panel));
        }
    }
}
