/*
 * Tells a SortedList how to order and match its entries, and turns every insert, remove, move and
 * change it reports into the matching notify call on the RecyclerView adapter passed in.
 */
package app.home.list;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import com.ralsarix.ilauncher.lite.item.ItemAppSave;

import app.model.ItemInfo;

/**
 * Sorted-list callback. Kind 0 orders the apps of a MultiTypeAdapter by label; kind 1 orders the
 * widget picker entries by id. Changes are passed on to the adapter.
 */
public final class ItemDiffCallback extends SortedList.Callback {
    public final Object adapter;
    public final int kind;

    public ItemDiffCallback(Object adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Kind 0 compares labels ignoring case, so "apple" sorts before "Banana". Every other kind
        // sorts by id in ascending order.
        switch (kind) {
            case 0:
                return ((ItemAppSave) o1).label.compareToIgnoreCase(((ItemAppSave) o2).label);
            default:
                return Integer.compare(((ItemInfo) o1).id, ((ItemInfo) o2).id);
        }
    }

    @Override
    public void onChanged(int position, int count) {
        ((RecyclerView.Adapter) adapter).notifyItemRangeChanged(position, count);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Kind 0 compares labels case-sensitively. Other kinds compare the labels of the entries'
        // apps.
        switch (kind) {
            case 0:
                return ((ItemAppSave) oldItem).label.equals(((ItemAppSave) newItem).label);
            default:
                return ((ItemInfo) oldItem).app.label.equals(((ItemInfo) newItem).app.label);
        }
    }

    @Override
    public boolean areItemsTheSame(Object item1, Object item2) {
        // Two entries are the same item only when they are the same object; equal labels or ids
        // are not enough.
        return item1 == item2;
    }

    @Override
    public void onInserted(int position, int count) {
        ((RecyclerView.Adapter) adapter).notifyItemRangeInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        ((RecyclerView.Adapter) adapter).notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        ((RecyclerView.Adapter) adapter).notifyItemMoved(fromPosition, toPosition);
    }
}
