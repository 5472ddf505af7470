/*
 * All paging and binding comes from HomeAdapter. The constructor only passes the display mode,
 * result receiver, settings and page list through unchanged.
 */
package app.adapter;

import com.ralsarix.ilauncher.lite.item.ItemPager;
import com.ralsarix.ilauncher.lite.item.ItemSetting;

import java.util.ArrayList;

import app.home.HomeResult;
import app.home.list.HomeAdapter;
import app.ui.DisplayMode;

/**
 * The pages of an open folder, nine apps each.
 */
public final class FolderPageAdapter extends HomeAdapter {
    public FolderPageAdapter(DisplayMode status, HomeResult homeResult, ItemSetting setting, ArrayList<ItemPager> pages) {
        super(status, homeResult, setting, pages);
    }
}
