/*
 * Wraps one pager page view and ties it to its adapter. It records widget or library pages on the
 * adapter and passes the adapter's HomeResult to the page. It then sets a click listener built
 * from that result and a kind-0 long-press listener that reaches the activity through owner.
 */
package pager;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsarix.ilauncher.lite.custom.page.BasePageView;
import com.ralsarix.ilauncher.lite.custom.page.ViewPagerLibrary;
import com.ralsarix.ilauncher.lite.custom.page.ViewPagerWidget;

import app.home.HomeResult;

public final class PagerHolder extends RecyclerView.ViewHolder {
    public final BasePageView view;
    public final PagerAdapter owner;


    public PagerHolder(PagerAdapter owner, BasePageView itemView) {
        super(itemView);
        this.owner = owner;
        if (itemView instanceof ViewPagerLibrary) {
            // Each new widget or library holder overwrites the adapter field, so it points to the
            // most recently created one.
            owner.libraryView = (ViewPagerLibrary) itemView;
        } else if (itemView instanceof ViewPagerWidget) {
            owner.widgetView = (ViewPagerWidget) itemView;
        }
        this.view = itemView;
        itemView.setHomeResult(owner.homeResult);
        final HomeResult result = owner.homeResult;
        itemView.setOnClickListener(new com.applovin.impl.a.a.c_2(result, 17));
        itemView.setOnLongClickListener(new LongClickHandler(this, 0));
    }

}
