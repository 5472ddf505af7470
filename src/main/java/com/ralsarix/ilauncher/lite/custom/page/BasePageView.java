/*
 * Abstract base for the launcher's full-screen pages, holding the shared setting, pager, display
 * mode and home result that each page uses. The constructor runs the subclass's initView before
 * the subclass's own field initializers run, so initView must not depend on fields that have
 * initializers. Subclasses are expected to build their views once in initView and then receive
 * data through bind, with refresh re-applying it. The remaining hooks do nothing unless a page
 * overrides them.
 */
package com.ralsarix.ilauncher.lite.custom.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemPager;
import com.ralsarix.ilauncher.lite.item.ItemSetting;

import java.util.ArrayList;

import app.home.HomeResult;
import app.ui.DisplayMode;

public abstract class BasePageView extends RelativeLayout {
    public ItemSetting setting;
    public ItemPager pager;
    public DisplayMode statusView;
    public HomeResult homeResult;

    public BasePageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs while the subclass is only partly constructed: subclass field initializers run
        // after this call returns and can overwrite anything initView assigned to those fields.
        initView();
    }

    abstract void initView();

    public abstract void bind(ItemSetting itemSetting, ItemPager pager);

    public abstract void refresh();

    public void onShow() {

    }

    public void onHomeRemoved(ItemHome itemHome) {

    }

    public void setHomeResult(HomeResult homeResult) {
        this.homeResult = homeResult;
    }

    /**
     * Falls back to page 0 while no pager has been bound yet.
     */
    public int getPage() {
        if (pager == null)
            return 0;
        return pager.pageNum;
    }

    public void setStatusView(DisplayMode displayMode) {
        this.statusView = displayMode;
    }

    public void refreshWidgets() {

    }

    public void removeApps(ArrayList<ItemHome> arrayList) {

    }

    public void onHide() {

    }

    public void applyBlurBitmap(Bitmap bitmap, float scale) {

    }

    public void updateHome(ItemHome itemHome) {

    }
}
