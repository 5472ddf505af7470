/*
 * Lays out a folder page's app icons in a three-column grid by translating child views rather than
 * through layout rules. setItemPager rebuilds one ViewApp per entry of the pager's app list and
 * passes each the homeResult and itemSetting fields, so those must be assigned first. arrangeApps
 * later animates the existing views to the slots that match the list's current order, and
 * setStatusView forwards a display mode to every icon.
 */
package com.ralsarix.ilauncher.lite.viewother.folder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import app.ui.DisplayMode;
import app.home.HomeResult;

import com.ralsarix.ilauncher.lite.custom.icon.ViewApp;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemPager;
import com.ralsarix.ilauncher.lite.item.ItemSetting;

import java.util.ArrayList;

public class ViewPageFolder extends RelativeLayout {
    public int cellSize;
    public ArrayList<ViewApp> appViews;
    public ItemPager itemPager;

    public ViewPageFolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        int sizeScreen = getResources().getDisplayMetrics().widthPixels;

        // A cell is 23% of screen width, e.g. 248 px at 1080; rows are cellSize*25/23 apart in
        // integer math, 269 px there.
        cellSize = 23 * sizeScreen / 100;

        int p = 3 * sizeScreen / 100;
        setPadding(p, p * 2, p, p);
        appViews = new ArrayList<>();
    }

    public final void arrangeApps() {
        float x, y;
        int column = 3;
        // Needs itemPager to be set already; entries that have no matching view are skipped. Index
        // 4 maps to column 1, row 1, so x=248 and y=269 at 1080 px.
        for (int i = 0; i < itemPager.arrApp.size(); i++) {
            x = i % column * cellSize;
            y = i / column * (cellSize * 25 / 23);

            View v = findAppView(itemPager.arrApp.get(i));
            if (v != null) v.animate().translationX(x).translationY(y).setDuration(260).start();
        }
    }

    public final ViewApp findAppView(ItemHome itemHome) {
        for (ViewApp appView : appViews) {
            // Matches by reference rather than equals, so only the ItemHome objects bound in
            // setItemPager are found.
            if (appView.getItemHome() == itemHome) return appView;
        }
        return null;
    }

    public void setItemPager(ItemPager itemPager) {
        this.itemPager = itemPager;
        removeAllViews();
        if (!appViews.isEmpty()) {
            for (ViewApp v : appViews) v.resetView();
        }
        appViews.clear();
        // Starts at -1 because it is incremented before use, which puts the first icon in slot 0.
        int count = -1;
        int column = 3;
        ViewApp appView;
        float x, y;
        for (ItemHome itemHome : itemPager.arrApp) {
            count++;
            appView = new ViewApp(getContext());
            addView(appView);
            appView.addBadge();
            appView.addDeleteButton();
            appView.setHomeResult(homeResult);
            appView.setItemHome(itemHome);
            appView.setItemSetting(itemSetting);
            appViews.add(appView);

            x = count % column * cellSize;
            y = count / column * (cellSize * 25 / 23);
            appView.setTranslationX(x);
            appView.setTranslationY(y);
        }
    }

    public ItemSetting itemSetting;
    public HomeResult homeResult;

    public void setStatusView(DisplayMode dm) {
        for (ViewApp appView : appViews) {
            appView.setStatusView(dm);
        }
    }
}
