package listener;

import android.view.MotionEvent;
import android.view.View;

import app.picker.adapters.PickerAdapter;
import app.weather.widget.HourlyForecastView;
import app.worldclock.CityListView;
import app.worldclock.CityRowView;

/**
 * Touch listener; kind picks the owner (1 PickerAdapter, 2 CityRowView drag handle,
 * 3 HourlyForecastView list). Every touch is passed on.
 */
public final class HourlyTouchListener implements View.OnTouchListener {

    public final int kind;
    public final Object target;

    public HourlyTouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        switch (kind) {
            case 1:
                // Rows are rebound once a drag ends, so they show their new order.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    ((PickerAdapter) target).notifyDataSetChanged();
                }
                break;
            case 2:
                // Pressing the handle starts a drag that the list follows in its own onTouchEvent.
                if (action == MotionEvent.ACTION_DOWN) {
                    CityRowView row = (CityRowView) target;
                    CityListView list = (CityListView) row.dragListener;
                    list.draggedRow = row;
                    list.dragging = true;
                }
                break;
            default:
                // The horizontal list keeps its gesture from the scrolling page around it.
                ((HourlyForecastView) target).getParent().requestDisallowInterceptTouchEvent(
                        action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
                break;
        }
        return false;
    }
}
