/*
 * Builds the app-library page: a two-column app grid, a category list that starts hidden, a blur
 * strip and a search bar stacked over the top of both. bind fills the grid from the pager's home
 * items and the recent apps, then collects every item's categories, sorts them and loads them into
 * the list adapter, re-applying any search text already entered. Tapping an app goes through
 * homeResult, which must be a HomeActions, so setHomeResult has to be called before any selection.
 * Display modes other than DEFAULT make the whole page transparent.
 */
package com.ralsarix.ilauncher.lite.custom.page;

import app.adapter.MultiTypeAdapter;
import app.consent.LauncherChecker;
import app.download.ui.ClickAction;
import app.home.LauncherUtils;
import app.home.PrefsHelper;
import app.home.list.HomeAdapter;
import app.home.list.OnAppSelectListener;
import app.home.list.TouchRecyclerView;
import app.ui.DisplayMode;
import app.ui.SearchBar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.n_2;

import com.github.mmin18.widget.RealtimeBlurView;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.item.ItemAppSave;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemPager;
import com.ralsarix.ilauncher.lite.item.ItemSetting;

import colorpicker.dialog.MultiTypeDelegate;

import java.util.ArrayList;
import java.util.Collections;

import launcher.pager.PagerLibraryListener;

import app.sort.ItemComparator;

import app.theme.ThemeItemAction;

import effect.ScrollEffect;

import app.receiver.HomeActions;

public class ViewPagerLibrary extends BasePageView implements OnAppSelectListener {
    public static final int FLAG_NONE = 0;
    public TouchRecyclerView gridView;
    public RecyclerView listView;
    public HomeAdapter appAdapter;
    public GridLayoutManager gridLayoutManager;
    public MultiTypeAdapter adapter;
    public ArrayList categories;
    public boolean searchActive;
    public boolean canPull;
    public SearchBar searchView;
    public RealtimeBlurView blurView;
    public ArrayList recentApps;
    public boolean initialized;

    public ViewPagerLibrary(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void initView() {
        setOnClickListener(new ClickAction(3));
        initialized = true;
        // Every size below is a percentage of the screen width, so the layout scales with the
        // display.
        int width = getResources().getDisplayMetrics().widthPixels;
        int pa5 = (int) (width * 4.7f / 100);
        int status = PrefsHelper.getStatusSize(getContext());
        int navigation = PrefsHelper.getNavigationSize(getContext());
        int pa10 = width * 15 / 100;
        int ha7 = (int) (width * 11.2f / 100);
        float pt = width * 2.8f / 100;
        // Top padding clears the status bar and the search area. Example with width 1080 and
        // status 60: pa10 = 162, ha7 = (int)120.96 = 120 and pt = 30.24, giving (int)(162 + 120 +
        // 60 - 30.24) = 311.
        int paddingTop = (int) (pa10 + ha7 + status - pt);
        gridView = new TouchRecyclerView(getContext());
        // With clipping off, rows scroll through the padded top and bottom areas instead of being
        // cut off at the padding edge.
        gridView.setClipToPadding(false);
        gridView.setHasFixedSize(true);
        // The bottom padding of navigation + 2 * pa5 keeps the last row above the navigation bar.
        gridView.setPadding(0, paddingTop, 0, navigation + pa5 * 2);
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridView.setLayoutManager(gridLayoutManager);
        // -1 is MATCH_PARENT. The pa5 side margins inset the grid, which is about 50 px on each
        // side at width 1080.
        LayoutParams params = new LayoutParams(-1, -1);
        params.setMargins(pa5, 0, pa5, 0);
        addView(gridView, params);

        categories = new ArrayList();
        adapter = new MultiTypeAdapter(categories, this);

        listView = new RecyclerView(getContext());
        listView.setClipToPadding(false);
        listView.setHasFixedSize(true);
        listView.setPadding(0, paddingTop, 0, navigation + pa5 * 2);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list starts invisible, at alpha 0 and GONE, so only the grid shows after
        // construction.
        listView.setAlpha(0);
        listView.setVisibility(GONE);
        listView.setAdapter(adapter);
        addView(listView, -1, -1);

        blurView = (RealtimeBlurView) LayoutInflater.from(getContext()).inflate(R.layout.layout_blur, null);
        blurView.p = true;
        blurView.q = true;
        blurView.setBlurRadius(width * 3 / 100);
        blurView.setOverlayColor(Color.TRANSPARENT);
        // Added after the grid and list, so the blur draws over them. Its height of pa5 +
        // paddingTop covers the padded area above the first row.
        addView(blurView, -1, pa5 + paddingTop);

        // The search bar is added last, so it sits above the blur strip.
        searchView = new SearchBar(getContext());
        searchView.setHindEdt(R.string.app_library);
        searchView.setTextSize(getResources().getDisplayMetrics().widthPixels * 4.7f / 100);
        searchView.setSearchResult(new ThemeItemAction(this, 24));
        LayoutParams layoutParams = new LayoutParams(-1, -2);
        // Places the bar just below the status bar, at 5.5% of the width.
        layoutParams.setMargins(0, (int) (status + width * 5.5f / 100), 0, 0);
        addView(searchView, layoutParams);

        gridView.addOnScrollListener(new n_2(this, 1));
        gridView.setMyScrollTouch(new PagerLibraryListener(this));
        LauncherChecker.attachToList(listView);
        // Only the grid's ScrollEffect gets listeners. The list's effect is attached and its
        // returned value is discarded.
        ScrollEffect touchScroll = LauncherChecker.attachToList(gridView);
        touchScroll.scrollListener = new PagerLibraryListener(this);
        touchScroll.stateListener = new PagerLibraryListener(this);
    }

    @Override
    public final void bind(ItemSetting setting, ItemPager pager) {
        this.setting = setting;
        this.pager = pager;
        // The corner radius is 17% of the width, about 183 px at width 1080.
        int radius = (int) (searchView.getResources().getDisplayMetrics().widthPixels * 17.0f / 100);
        if (setting.themeLight)
            searchView.inputContainer.setBackground(LauncherUtils.createRoundedDrawable(radius, searchView.getResources().getColor(R.color.bg_layout)));
        else
            searchView.inputContainer.setBackground(LauncherUtils.createRoundedDrawable(radius, searchView.getResources().getColor(R.color.bg_layout_dark)));
        // recentApps is whatever setArrAppRecent stored last, or null if it was never called, so
        // that setter should run before bind.
        appAdapter = new HomeAdapter(setting, pager.arrApp, recentApps, new MultiTypeDelegate(this, 25));
        gridView.setAdapter(appAdapter);

        // Clearing first keeps repeated binds, such as those made by refresh, from duplicating
        // categories.
        categories.clear();
        for (ItemHome item : pager.arrApp)
            categories.addAll(item.arrCategory);
        Collections.sort(categories, new ItemComparator(6));
        // refill the search list from the adapter's backing list
        SortedList sortedList = (SortedList) adapter.extra;
        sortedList.clear();
        sortedList.addAll((ArrayList) adapter.items);

        // Re-applies a search that is still typed in, so the refilled list stays filtered after a
        // rebind.
        if (!searchView.getText().isEmpty())
            adapter.filter(searchView.getText());
    }

    @Override
    public final void refresh() {
        // Valid only after a first bind, because it reuses the stored setting and pager. With a
        // null setting, bind would fail when it reads themeLight.
        bind(setting, pager);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Closes an open search when the page leaves the window, so the search is not still open
        // when the page is attached again.
        if (searchActive)
            searchView.close(true);
    }

    @Override
    public final void onAppSelected(View view, ItemAppSave itemAppSave) {
        ((HomeActions) homeResult).openApp(view, itemAppSave);
    }

    public void setArrAppRecent(ArrayList<ItemAppSave> arrAppRecent) {
        recentApps = arrAppRecent;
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
