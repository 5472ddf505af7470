/*
 * Feeds the home pager with one page per entry in data.pages. The first position is inflated as a
 * widget page, the last as a library page and all others as app pages. Creating a holder records
 * the widget and library views back on this adapter. Binding gives every page the shared setting,
 * its ItemPager and the current status. status is read only at bind time, so pages already bound
 * keep the old mode until they are rebound.
 */
package pager;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.mediation.u_2;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.page.BasePageView;
import com.ralsarix.ilauncher.lite.custom.page.ViewPagerLibrary;
import com.ralsarix.ilauncher.lite.custom.page.ViewPagerWidget;
import com.ralsarix.ilauncher.lite.item.ItemPager;
import com.ralsarix.ilauncher.lite.item.ItemSetting;

import app.home.HomeManager;
import app.home.HomeResult;
import app.receiver.HomeActions;
import app.ui.DisplayMode;

public final class PagerAdapter extends RecyclerView.Adapter {
    public final ItemSetting setting;
    public final RelativeLayout rootLayout;
    public final HomeManager data;
    public final HomeResult homeResult;
    /**
     * The display mode handed to each page as it is bound.
     */
    public DisplayMode status = DisplayMode.DEFAULT;
    public ViewPagerLibrary libraryView;
    public ViewPagerWidget widgetView;

    public PagerAdapter(RelativeLayout rootLayout, ItemSetting setting, HomeManager data, HomeActions bindUI) {
        homeResult = bindUI;
        this.rootLayout = rootLayout;
        this.setting = setting;
        this.data = data;
    }

    @Override
    public final int getItemViewType(int position) {
        // Example: with 5 pages, position 0 gives 1, position 4 gives 2, and positions 1–3 give 0.
        // With a single page, position 0 gives 1, so no library page is made.
        if (position == 0) {
            return 1;
        } else if (position == this.data.pages.size() - 1) {
            return 2;
        }
        return 0;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type inflates its own layout, which must be a BasePageView because of the
        // cast.
        if (viewType == 1) {
            return new PagerHolder(this, (BasePageView) u_2.m(parent, R.layout.item_pager_widget, parent, false));
        } else if (viewType == 2) {
            return new PagerHolder(this, (BasePageView) u_2.m(parent, R.layout.item_pager_library, parent, false));
        } else {
            return new PagerHolder(this, (BasePageView) u_2.m(parent, R.layout.item_pager_app, parent, false));
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BasePageView basePageView = ((PagerHolder) holder).view;
        // Library pages also get the recent apps and the root layout; widget pages get only the
        // root layout; app pages get neither.
        if (basePageView instanceof ViewPagerLibrary) {
            ((ViewPagerLibrary) basePageView).setArrAppRecent(this.data.recentApps);
            ((ViewPagerLibrary) basePageView).setViewRoot(this.rootLayout);
        } else if (basePageView instanceof ViewPagerWidget) {
            ((ViewPagerWidget) basePageView).setViewRoot(this.rootLayout);
        }
        // Each entry of data.pages must be an ItemPager, or the cast fails during binding.
        basePageView.bind(this.setting, (ItemPager) this.data.pages.get(position));
        basePageView.setStatusView(status);
    }

    @Override
    public final int getItemCount() {
        return this.data.pages.size();
    }
}
