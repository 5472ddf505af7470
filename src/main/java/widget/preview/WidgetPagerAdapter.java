/*
 * One adapter class serves both levels of a nested list, with the mode fixed by the constructor
 * used. In pager mode each ItemPagerAnim becomes a page whose PagerWidgetHolder owns an inner
 * adapter, and binding copies that item's arrJson into the inner adapter's list. In preview mode
 * each ItemImage becomes an AnimPreviewHolder that loads a Lottie animation from its link, plays
 * while attached and cancels when detached. The list is raw, so its element type is enforced only
 * by the casts when binding.
 */
package widget.preview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import animpager.WidgetPagerListener;

import com.applovin.impl.mediation.u_2;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.activity.widget.item.ItemImage;
import com.ralsarix.ilauncher.lite.activity.widget.item.ItemPagerAnim;

import java.util.ArrayList;

public final class WidgetPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int mode;
    /**
     * When true, the premium badge stays hidden on every preview; when false, it appears on
     * premium items.
     */
    public boolean showPremium;

    /**
     * In pager mode this is the caller's own list. In preview mode it is owned here and refilled
     * on every bind.
     */
    public final ArrayList items;

    public final WidgetPagerListener listener;

    // Pager mode: one page per ItemPagerAnim.
    public WidgetPagerAdapter(ArrayList list, boolean showPremium, WidgetPagerListener onClickListener) {
        mode = 0;
        items = list;
        listener = onClickListener;
        this.showPremium = showPremium;
    }

    // Preview mode: the animations of a single page.
    public WidgetPagerAdapter(boolean showPremium, WidgetPagerListener onClickListener) {
        mode = 1;
        items = new ArrayList<ItemImage>();
        this.showPremium = showPremium;
        listener = onClickListener;
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder pagerHolder, int i) {
        switch (mode) {
            case 0:
                WidgetPagerAdapter pageAdapter = ((PagerWidgetHolder) pagerHolder).adapter;
                ArrayList<ItemImage> arrJson = ((ItemPagerAnim) items.get(i)).arrJson;
                // A null arrJson skips the refill, so a recycled page keeps showing the previous
                // page's animations.
                if (arrJson != null) {
                    ArrayList pageItems = pageAdapter.items;
                    // The list is refilled in place because the inner adapter counts and binds
                    // from this same object.
                    pageItems.clear();
                    pageItems.addAll(arrJson);
                    pageAdapter.notifyDataSetChanged();
                }
                break;
            default:
                AnimPreviewHolder animHolder = (AnimPreviewHolder) pagerHolder;
                // A recycled holder may still be playing an earlier animation, so that animation
                // is cancelled before the new link loads.
                if (animHolder.animationView.isAnimating()) {
                    animHolder.animationView.cancelAnimation();
                }
                // Dropbox share links are turned into direct download links.
                animHolder.animationView.setAnimationFromUrl(((ItemImage) items.get(i)).link.replace("www.dropbox", "dl.dropboxusercontent"));
                // The badge shows only for a premium item while premium is not unlocked. For
                // example, showPremium false with isPremium true shows it; every other combination
                // hides it.
                if (!showPremium && ((ItemImage) items.get(i)).isPremium) {
                    animHolder.premiumBadge.setVisibility(View.VISIBLE);
                } else {
                    animHolder.premiumBadge.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (mode) {
            case 0:
                return new PagerWidgetHolder(this, u_2.m(viewGroup, R.layout.item_pager_widget_anim, viewGroup, false));

            default:
                return new AnimPreviewHolder(this, u_2.m(viewGroup, R.layout.item_preview_anim, viewGroup, false));
        }
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder animHolder) {
        switch (mode) {
            case 0:
                break;
            case 1:
                ((AnimPreviewHolder) animHolder).animationView.playAnimation();
                break;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder animHolder) {
        switch (mode) {
            case 0:
                break;
            case 1:
                ((AnimPreviewHolder) animHolder).animationView.cancelAnimation();
                break;
        }
    }
}
