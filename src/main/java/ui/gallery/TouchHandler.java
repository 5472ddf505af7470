package ui.gallery;

import androidx.fragment.app.v0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.adapters.PickerAdapter;

import app.touch.HourlyTouchListener;

/**
 * The mode records which constructor was used: 0 for the gallery image adapter, 1 for the picker
 * adapter, whose list also gets a touch listener here.
 */
public final class TouchHandler extends v0_2 {
    public final RecyclerView.Adapter adapter;
    public final int mode;

    public TouchHandler(ImageAdapter adapter) {
        this.mode = 0;
        this.adapter = adapter;
    }

    public TouchHandler(PickerAdapter adapter, RecyclerView list) {
        this.mode = 1;
        this.adapter = adapter;
        list.setOnTouchListener(new HourlyTouchListener(adapter, 1));
    }
}
