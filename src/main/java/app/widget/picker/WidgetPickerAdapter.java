/*
 * Feeds the widget picker list. Twelve preview entries are built once from drawables and string
 * resources, kept in items, and copied into a SortedList that the RecyclerView reads. setSearching
 * either empties that sorted list or restores the entries it is missing from items. Each position
 * gets one of two row types depending on whether its ItemInfo has widgets. Binding colors text and
 * dividers from itemSetting and treats a null setting as the light theme.
 */
package app.widget.picker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import com.applovin.impl.mediation.u_2;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.MyText;
import com.ralsarix.ilauncher.lite.item.ItemAppSave;
import com.ralsarix.ilauncher.lite.item.ItemSetting;

import app.model.ItemInfo;
import actions.HomeActionCallbacks;
import app.home.list.ItemDiffCallback;
import app.ui.AppItemView;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class WidgetPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    /**
     * The constructor fills it and setSearching only reads it when restoring entries.
     */
    public final ArrayList items = new ArrayList();
    public final HomeActionCallbacks host;
    /**
     * The entries actually shown; positions in every RecyclerView callback index into this list.
     */
    public final SortedList differ;
    /**
     * Set at the end of the constructor; while false, setSearching(false) leaves the id 0 entry
     * out.
     */
    public boolean ready;
    public boolean searching;
    public ItemSetting itemSetting;
    
    public WidgetPickerAdapter(Context context, HomeActionCallbacks host) {
        // Ids are unique but not in order. List order does not decide display order, because the
        // input is sorted with the callback before it is stored.
        items.add(createItem(context, 0, R.drawable.im_preview_widget_ad, com.ironsource.sdk.mediation.R.string.ad));
        items.add(createItem(context, 1, R.drawable.im_preview_countdown, R.string.countdown));
        items.add(createItem(context, 2, R.drawable.im_preview_simple, R.string.simple));
        items.add(createItem(context, 4, R.drawable.im_preview_analog_clock, R.string.analog_clock));
        items.add(createItem(context, 5, R.drawable.im_preview_daycounter, R.string.day_counter));
        items.add(createItem(context, 6, R.drawable.im_preview_calendar, R.string.calendar));
        items.add(createItem(context, 7, R.drawable.im_preview_photo, R.string.photo));
        items.add(createItem(context, 8, R.drawable.im_preview_pin, R.string.battery));
        items.add(createItem(context, 3, R.drawable.im_preview_weather, R.string.weather));
        items.add(createItem(context, 10, R.drawable.im_preview_clock, R.string.clock));
        items.add(createItem(context, 11, R.drawable.im_preview_color_clock, R.string.color_clock));
        items.add(createItem(context, 9, R.drawable.im_preview_contact, R.string.contacts));
        this.host = host;
        this.differ = new SortedList(ItemInfo.class, new ItemDiffCallback(this, 1));
        // Sorted with the callback's compare; items that compare equal and match are kept once.
        differ.addAll(items.toArray(new ItemInfo[items.size()]), true);
        ready = true;
    }
    
    /**
     * True removes each entry of items that differ holds; false adds back each entry of items that
     * differ lacks, so calling it twice in a row has no extra effect.
     */
    public final void setSearching(boolean searching) {
        this.searching = searching;
        ArrayList itemsTemp = items;
        Iterator iterator = itemsTemp.iterator();
        if (!searching) {
            while (iterator.hasNext()) {
                ItemInfo ii = (ItemInfo) iterator.next();
                // The id 0 entry is skipped only while ready is false; every other entry is
                // checked.
                if (!(!ready && ii.id == 0)) {
                    int rs = differ.indexOf(ii);
                    if (rs != -1) continue;
                    differ.add(ii);
                }
            }
        } else {
            while (iterator.hasNext()) {
                ItemInfo ii = (ItemInfo) iterator.next();
                int rs = differ.indexOf(ii);
                if (rs != -1) differ.remove(ii);
            }
        }
    }
    
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemInfo itemInfo = (ItemInfo) differ.get(position);
        if (holder instanceof LabelPreviewHolder) {
            LabelPreviewHolder labelHolder = (LabelPreviewHolder) holder;
            labelHolder.previewImage.setImageResource(itemInfo.app.iconAnim);
            String label = itemInfo.app.label;
            MyText labelText = labelHolder.labelView;
            labelText.setText(label);
            // The label is compared with the localized ad string, so that entry is orange in both
            // themes.
            if (itemInfo.app.label.equals(labelText.getContext().getString(com.ironsource.sdk.mediation.R.string.ad))) {
                labelText.setTextColor(Color.parseColor("#EC8C25"));
            } else {
                // Other labels are black on a light or unknown theme and white on a dark one.
                if (itemSetting == null || itemSetting.themeLight) {
                    labelText.setTextColor(Color.BLACK);
                } else {
                    labelText.setTextColor(Color.WHITE);
                }
            }
        } else {
            AppItemHolder appHolder = (AppItemHolder) holder;
            appHolder.appItemView.setApp(itemInfo.app);
            // App rows also color the divider: translucent gray on light themes, faint white on
            // dark ones.
            if (itemSetting == null || itemSetting.themeLight) {
                int res = Color.parseColor("#e0adadad");
                appHolder.appItemView.label.setTextColor(Color.BLACK);
                appHolder.appItemView.divider.setBackgroundColor(res);
            } else {
                int res = Color.parseColor("#40ffffff");
                appHolder.appItemView.label.setTextColor(Color.WHITE);
                appHolder.appItemView.divider.setBackgroundColor(res);
            }
        }
    }
    
    @Override
    public final int getItemViewType(int position) {
        // Type 0 maps to LabelPreviewHolder and type 1 to AppItemHolder in onCreateViewHolder;
        // onBindViewHolder's cast relies on this pairing.
        if ((((ItemInfo) differ.get(position)).widgets == null)) {
            return 0;
        } else {
            return 1;
        }
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // This layout must contain im_preview and tv_name for LabelPreviewHolder to find.
            View view = u_2.m(parent, R.layout.item_widget_pic, parent, false);
            return new LabelPreviewHolder(this, view);
        } else {
            Context context = parent.getContext();
            AppItemView itemView = new AppItemView(context);
            return new AppItemHolder(this, itemView);
        }
    }
    
    @Override
    public final int getItemCount() {
        // The count follows differ.size(), so it changes with edit mode while items stays fixed.
        return differ.size();
    }
    
    /**
     * The label string is resolved at once, so it keeps the context's current locale; the drawable
     * id goes into iconAnim, which onBindViewHolder passes to setImageResource.
     */
    public static ItemInfo createItem(Context context, int id, int img, int label) {
        ItemInfo ii = new ItemInfo();
        ItemAppSave itemBus = new ItemAppSave(context.getString(label));
        ii.id = id;
        itemBus.iconAnim = img;
        ii.app = itemBus;
        return ii;
    }
    
}
