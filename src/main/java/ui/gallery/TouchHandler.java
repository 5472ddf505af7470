/*
 * ItemTouchHelper callback that reorders items by drag. The constructor picks the mode: 0 for the
 * gallery's ImageAdapter, 1 for a PickerAdapter list, which also gets a touch listener. Each move
 * changes the adapter's backing list in place and then notifies the adapter. Swipes are off.
 */
package ui.gallery;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.picker.adapters.PickerAdapter;

import listener.HourlyTouchListener;

public final class TouchHandler extends ItemTouchHelper.Callback {
    public final RecyclerView.Adapter adapter;
    public final int mode;

    public TouchHandler(ImageAdapter adapter) {
        this.mode = 0;
        this.adapter = adapter;
    }

    public TouchHandler(PickerAdapter adapter, RecyclerView list) {
        this.mode = 1;
        this.adapter = adapter;
        // This replaces the list's touch listener, so any listener set earlier is lost.
        list.setOnTouchListener(new HourlyTouchListener(adapter, 1));
    }

    /** Items are dragged to a new place, in any direction in the grid, up and down in the list. */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        if (mode == 0) drag |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(drag, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // getAdapterPosition returns NO_POSITION (-1) while a layout is pending, and the range
        // check below rejects it.
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        ArrayList list = mode == 0 ? ((ImageAdapter) adapter).images : (ArrayList) ((PickerAdapter) adapter).items;
        if (from < 0 || to < 0 || from >= list.size() || to >= list.size()) return false;
        // Removing and then inserting at the target shifts the items in between by one: moving
        // index 0 to 2 in [a,b,c,d] gives [b,c,a,d].
        list.add(to, list.remove(from));
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
