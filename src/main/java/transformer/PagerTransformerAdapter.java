/*
 * Supplies an effectively endless run of identical preview pages: every position inflates the same
 * layout, and binding attaches no data.
 */
package transformer;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.mediation.u_2;
import com.ralsarix.ilauncher.lite.R;

public final class PagerTransformerAdapter extends RecyclerView.Adapter {
    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PagerTransformerHolder(u_2.m(parent, R.layout.item_pager_transformer, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Không có dữ liệu cần gắn
    }

    @Override
    public final int getItemCount() {
        // Integer.MAX_VALUE items make the list practically unbounded; since positions carry no
        // data, any position can be shown.
        return Integer.MAX_VALUE;
    }
}
