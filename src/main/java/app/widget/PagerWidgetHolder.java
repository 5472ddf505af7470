/*
 * Builds the simple-widget preview. Nine ItemHome entries, one per style, are created up front and
 * shown through a ViewPager2 whose StyleAdapter draws each one as a square AppIconView. Swiping
 * reports the selected position to the WidgetCard as its pageIndex, so the card and the pager stay
 * on the same style. The inherited page fields are filled from the same list, and items is left
 * empty because the previews exist only in the pager.
 */
package app.widget;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.item.ItemAppSave;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemMyWidget;
import com.ralsarix.ilauncher.lite.item.ItemSetting;

import java.util.ArrayList;

import app.icon.draw.AppIconView;
import app.ui.DotIndicator;
import lifecycle.LifecycleItem;
import widget.WidgetCard;
import widgetpage.BaseWidgetPage;

/**
 * The simple widget in the add card: one 2x2 preview per style in a pager laid over the card. The
 * page shown is the style that gets added.
 */
public final class PagerWidgetHolder extends BaseWidgetPage {
    /**
     * Number of styles. The pager has exactly this many pages, and positions 0 to 8 match
     * widget.style.
     */
    public static final int STYLES = 9;
    public final WidgetCard host;
    public final ViewPager2 pager;
    public final ArrayList<ItemHome> pages;
    public final ItemSetting setting;
    public DotIndicator indicator;

    public PagerWidgetHolder(WidgetCard card, ItemSetting setting) {
        super(card);
        this.host = card;
        this.setting = setting;
        card.settingButton.setVisibility(View.GONE);
        pages = new ArrayList<>();
        for (int style = 0; style < STYLES; style++) {
            pages.add(createHome(style));
        }
        // count and homes mirror pages, so pager position n and homes[n] are the same ItemHome
        // object.
        count = pages.size();
        titleIds = new int[]{R.string.simple};
        contentIds = new int[]{R.string.content_simple};
        homes = pages.toArray(new ItemHome[0]);
        items = new LifecycleItem[0];
        // The preview side is 42% of screen width, e.g. 1080 * 42 / 100 = 453 px. The pager is
        // that tall, full width, and centred in the card.
        int size = card.getResources().getDisplayMetrics().widthPixels * 42 / 100;
        pager = new ViewPager2(card.getContext());
        pager.setAdapter(new StyleAdapter(this, size));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The card's page index is set to the pager position before setFolderShown(true)
                // is called.
                host.pageIndex = position;
                host.setFolderShown(true);
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, size);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        card.addView(pager, params);
    }

    /**
     * Each call returns a new 2x2 widget item (home type 4, widget type 11) with white text. Only
     * style differs across the nine pages, and they share no data objects.
     */
    public final ItemHome createHome(int style) {
        ItemHome home = new ItemHome();
        home.type = 4;
        home.spanX = 2;
        home.spanY = 2;
        home.itemAppSave = new ItemAppSave("Simple");
        ItemMyWidget widget = new ItemMyWidget();
        widget.type = 11;
        widget.style = style;
        widget.colorText = Color.WHITE;
        home.itemMyWidget = widget;
        return home;
    }

    /**
     * One page per style: the preview is centred in a full-width page.
     */
    public static final class StyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final PagerWidgetHolder page;
        public final int size;

        public StyleAdapter(PagerWidgetHolder page, int size) {
            this.page = page;
            this.size = size;
        }

        @Override
        public int getItemCount() {
            return page.pages.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            // The icon view is the frame's only child, and onBindViewHolder relies on this when it
            // reads child 0.
            frame.addView(new AppIconView(parent.getContext()), new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
            return new RecyclerView.ViewHolder(frame) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Binding replaces both the setting and the home, so a reused frame shows the style of
            // its new position.
            AppIconView view = (AppIconView) ((FrameLayout) holder.itemView).getChildAt(0);
            view.setItemSetting(page.setting);
            view.setItemHome(page.pages.get(position));
            view.showPhoto();
        }
    }
}
