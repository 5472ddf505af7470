package widgetpage;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.ralsarix.ilauncher.lite.item.ItemHome;

import app.icon.draw.AppIconView;
import lifecycle.LifecycleItem;
import widget.WidgetCard;

/**
 * The pages of a WidgetCard: count variants, each with a preview home (homes), a preview card
 * (items, LifecycleItem[]) and a title and hint (titleIds, contentIds; a single entry serves all).
 */
public abstract class BaseWidgetPage {

    public final WidgetCard card;
    public int count;
    public int[] titleIds;
    public int[] contentIds;
    public Object homes;
    public Object items;

    public BaseWidgetPage(WidgetCard card) {
        this.card = card;
    }

    // The card is centred in the WidgetCard and its pivot is its middle.
    public final CardView createPreview(Context context, int w, int h) {
        CardView cardView = new CardView(context, null);
        cardView.setCardBackgroundColor(Color.parseColor("#efefef"));
        cardView.setRadius(context.getResources().getDisplayMetrics().widthPixels * 5f / 90f);
        cardView.setCardElevation(h / 5f);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        card.addView(cardView, params);
        cardView.setPivotX(w / 2f);
        cardView.setPivotY(h / 2f);
        return cardView;
    }

    // Three sizes of one widget (sizes: 2x2, 4x2, 4x4), each shown on a preview card.
    public final void showSizes(ItemHome[] sizes) {
        count = 3;
        homes = sizes;
        Context c = card.getContext();
        int screen = card.getResources().getDisplayMetrics().widthPixels;
        int small = screen * 42 / 100;
        int wide = screen * 78 / 100;
        LifecycleItem[] previews = {
                new LifecycleItem(createPreview(c, small, small), 0, small, 2),
                new LifecycleItem(createPreview(c, wide, screen * 36 / 100), 1, wide, 2),
                new LifecycleItem(createPreview(c, wide, wide), 2, wide, 2)};
        for (int i = 0; i < count; i++) {
            AppIconView view = (AppIconView) previews[i].view;
            view.setItemSetting(card.itemSetting);
            view.setItemHome(sizes[i]);
        }
        items = previews;
    }

    // Copies the images, colours and fonts of h into every preview home.
    public void applyHome(ItemHome h) {
        for (ItemHome home : (ItemHome[]) homes) {
            home.itemMyWidget.copyFrom(h.itemMyWidget);
        }
    }

    public final ItemHome currentItem() {
        return ((ItemHome[]) homes)[card.pageIndex];
    }

    // Shows the preview, title and hint of card.pageIndex, sliding the previews when animate.
    public final void showFolder(boolean animate) {
        int page = card.pageIndex;
        card.folderNameText.setText(titleIds[Math.min(page, titleIds.length - 1)]);
        card.hintText.setText(contentIds[Math.min(page, contentIds.length - 1)]);
        for (LifecycleItem item : (LifecycleItem[]) items) {
            item.show(page, animate);
        }
    }
}
