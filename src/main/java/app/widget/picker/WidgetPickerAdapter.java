package app.widget.picker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.w1_2;
import androidx.recyclerview.widget.x1_2;
import androidx.recyclerview.widget.y1_2;

import com.applovin.impl.mediation.u_2;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.MyText;
import com.ralsarix.ilauncher.lite.item.ItemAppSave;
import com.ralsarix.ilauncher.lite.item.ItemSetting;

import model.ItemInfo;
import actions.HomeActionCallbacks;
import app.home.list.ItemDiffCallback;
import app.ui.AppItemView;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Lists the widget types that can be added. items always keeps all twelve entries, while differ
 * holds what is shown and sets the count.
 */
public final class WidgetPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    public final ArrayList items = new ArrayList();
    public final HomeActionCallbacks host;
    public final y1_2 differ;
    public boolean ready;
    public boolean editMode;
    public ItemSetting itemSetting;
    
    public WidgetPickerAdapter(Context context, HomeActionCallbacks host) {
        // Read cursor into the deduplicated input during the merge below.
        int inputIndex = 0;
        // Ids are unique but not in order. List order does not decide display order, because the
        // input is sorted with differ.f before it is stored.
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
        this.differ = new y1_2(ItemInfo.class, new ItemDiffCallback(this, 1));
        // This is a fresh array, so the else branch below can adopt it without copying.
        Object[] input = items.toArray(new ItemInfo[items.size()]);
        differ.f();
        if (input.length != 0 && input.length >= 1) {
            // Sort the new items and drop duplicates in place
            int uniqueCount;
            if (input.length == 0) {
                uniqueCount = 0;
            } else {
                // Deduplication relies on this sort, which puts equal-comparing items next to each
                // other.
                Arrays.sort(input, differ.f);
                // rangeStart is the first kept slot of the current run that compares equal.
                // uniqueCount is the length of the kept prefix.
                int rangeStart = 0;
                uniqueCount = 1;
                for (int index = 1; index < input.length; index++) {
                    Object candidate = input[index];
                    if (differ.f.compare(input[rangeStart], candidate) == 0) {
                        int sameIndex = rangeStart;
                        while (true) {
                            if (sameIndex >= uniqueCount) {
                                sameIndex = -1;
                                break;
                            }
                            // Within a run, a candidate that f.e matches with a kept entry
                            // replaces that entry; otherwise it is kept separately. Sorted [A, B,
                            // B2], with B and B2 equal and matching, leaves uniqueCount 2 and B2
                            // in slot 1.
                            if (differ.f.e(input[sameIndex], candidate)) {
                                break;
                            }
                            sameIndex++;
                        }
                        if (sameIndex != -1) {
                            input[sameIndex] = candidate;
                        } else {
                            if (uniqueCount != index) {
                                input[uniqueCount] = candidate;
                            }
                            uniqueCount++;
                        }
                    } else {
                        if (uniqueCount != index) {
                            input[uniqueCount] = candidate;
                        }
                        // A new comparison value starts a run at the slot this candidate just
                        // took.
                        rangeStart = uniqueCount++;
                    }
                }
            }
            // Existing data is merged with the input; when differ is empty, the input becomes the
            // data as it is.
            if (differ.h != 0) {
                // Merge the new items into the existing sorted data while batching callbacks
                boolean batching = !(differ.f instanceof w1_2);
                if (batching) {
                    differ.f();
                    x1_2 callback = differ.f;
                    if (!(callback instanceof w1_2)) {
                        if (differ.g == null) {
                            // g is created once and reused on later merges.
                            differ.g = new w1_2(callback);
                        }
                        differ.f = differ.g;
                    }
                }
                // b is the old array, read by cursor c up to d; a is the new array, written at e.
                differ.b = differ.a;
                differ.c = 0;
                int size = differ.h;
                differ.d = size;
                // Room for every old and new item plus 10 spare slots; 3 old and 12 new give 25.
                differ.a = (Object[]) Array.newInstance(ItemInfo.class, size + uniqueCount + 10);
                differ.e = 0;
                while (true) {
                    int oldIndex = differ.c;
                    int oldSize = differ.d;
                    // The loop ends only when both old and new items are used up.
                    if (oldIndex >= oldSize && inputIndex >= uniqueCount) {
                        break;
                    }
                    // Once old items run out, the remaining new items are appended and reported as
                    // one inserted range.
                    if (oldIndex == oldSize) {
                        int remaining = uniqueCount - inputIndex;
                        System.arraycopy(input, inputIndex, differ.a, differ.e, remaining);
                        int newEnd = differ.e + remaining;
                        differ.e = newEnd;
                        differ.h = differ.h + remaining;
                        differ.f.a(newEnd - remaining, remaining);
                        break;
                    }
                    // Once new items run out, the old tail is copied without a callback, since
                    // those items keep their order.
                    if (inputIndex == uniqueCount) {
                        int remaining = oldSize - oldIndex;
                        System.arraycopy(differ.b, oldIndex, differ.a, differ.e, remaining);
                        differ.e = differ.e + remaining;
                        break;
                    }
                    Object oldItem = differ.b[oldIndex];
                    Object newItem = input[inputIndex];
                    int compare = differ.f.compare(oldItem, newItem);
                    // The new item sorts first, so it goes before the old one and h grows by one.
                    if (compare > 0) {
                        int position = differ.e;
                        differ.e = position + 1;
                        differ.a[position] = newItem;
                        differ.h = differ.h + 1;
                        inputIndex++;
                        differ.f.a(position, 1);
                        continue;
                    }
                    // At the same sort position with an f.e match, the new item replaces the old
                    // one and h is unchanged. A change is reported only when f.d is false.
                    if (compare == 0 && differ.f.e(oldItem, newItem)) {
                        int position = differ.e;
                        differ.e = position + 1;
                        differ.a[position] = newItem;
                        inputIndex++;
                        differ.c = differ.c + 1;
                        if (!differ.f.d(oldItem, newItem)) {
                            x1_2 callback = differ.f;
                            callback.c(differ.e - 1, 1, callback.f(oldItem, newItem));
                        }
                        continue;
                    }
                    // Otherwise the old item is kept. A new item that compares equal but does not
                    // match is tried against the next old item.
                    int position = differ.e;
                    differ.e = position + 1;
                    differ.a[position] = oldItem;
                    differ.c = differ.c + 1;
                }
                // The old array is released once it has been copied.
                differ.b = null;
                if (batching) {
                    differ.f();
                    x1_2 callback = differ.f;
                    if (callback instanceof w1_2) {
                        ((w1_2) callback).b.d();
                    }
                    x1_2 current = differ.f;
                    w1_2 batched = differ.g;
                    if (current == batched) {
                        differ.f = batched.a;
                    }
                }
            } else {
                // h is set to uniqueCount, not input.length, so slots past the deduplicated prefix
                // are not counted.
                differ.a = input;
                differ.h = uniqueCount;
                differ.f.a(0, uniqueCount);
            }
        }
        // Set only after the initial items are loaded.
        ready = true;
    }
    
    /**
     * items is never changed here, so each toggle can walk the full set again.
     */
    public final void setEditMode(boolean edit) {
        editMode = edit;
        ArrayList itemsTemp = items;
        Iterator iterator = itemsTemp.iterator();
        if (!edit) {
            while (iterator.hasNext()) {
                ItemInfo ii = (ItemInfo) iterator.next();
                if (!(!ready && ii.id == 0)) {
                    int rs = differ.d(ii);
                    if (rs != -1) continue;
                    differ.a(ii);
                }
            }
        } else {
            while (iterator.hasNext()) {
                ItemInfo ii = (ItemInfo) iterator.next();
                int rs = differ.d(ii);
                if (rs != -1) differ.e(ii);
            }
        }
    }
    
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position indexes differ, not items, so binding follows what is currently shown.
        ItemInfo itemInfo = (ItemInfo) differ.c(position);
        if (holder instanceof LabelPreviewHolder) {
            LabelPreviewHolder labelHolder = (LabelPreviewHolder) holder;
            labelHolder.previewImage.setImageResource(itemInfo.app.iconAnim);
            String label = itemInfo.app.label;
            MyText labelText = labelHolder.labelView;
            labelText.setText(label);
            // The ad entry is recognised by its label matching the ad string given to createItem
            // for id 0, and it is shown in orange.
            if (itemInfo.app.label.equals(labelText.getContext().getString(com.ironsource.sdk.mediation.R.string.ad))) {
                labelText.setTextColor(Color.parseColor("#EC8C25"));
            } else {
                // Light theme, or no settings yet, gets dark text.
                if (itemSetting == null || itemSetting.themeLight) {
                    labelText.setTextColor(Color.BLACK);
                } else {
                    labelText.setTextColor(Color.WHITE);
                }
            }
        } else {
            AppItemHolder appHolder = (AppItemHolder) holder;
            appHolder.appItemView.setApp(itemInfo.app);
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
        // This must agree with onCreateViewHolder, where type 0 builds a LabelPreviewHolder and
        // any other type an AppItemHolder. onBindViewHolder relies on that when it casts.
        if ((((ItemInfo) differ.c(position)).data == null)) {
            return 0;
        } else {
            return 1;
        }
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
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
        // The count follows differ.h, so it changes with edit mode while items stays fixed.
        return differ.h;
    }
    
    /**
     * iconAnim carries the preview drawable that onBindViewHolder shows for label previews.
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
