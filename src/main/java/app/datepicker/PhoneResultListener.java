/*
 * Recycler view holder that wraps one MonthGridView as its item view.
 */
package app.datepicker;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one month page.
 */
public final class PhoneResultListener extends RecyclerView.ViewHolder {

    public PhoneResultListener(MonthGridView itemView) {
        super(itemView);
    }
}
