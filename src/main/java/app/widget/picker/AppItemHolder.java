/*
 * Wraps an AppItemView as a list row for WidgetPickerAdapter, sizing its icon margins from the
 * screen width and sending clicks on the whole row to ClickHandler with this holder and code 9.
 */
package app.widget.picker;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsarix.ilauncher.lite.R;

import ui.launcher.ClickHandler;
import app.ui.AppItemView;

public final class AppItemHolder extends RecyclerView.ViewHolder {
    
    public final WidgetPickerAdapter adapter;
    public final AppItemView appItemView;
    
    public AppItemHolder(WidgetPickerAdapter adapter, AppItemView itemView) {
        super(itemView);
        this.adapter = adapter;
        this.appItemView = itemView;
        itemView.label.applyResponsiveStyle(4, 500);
        View icon = itemView.imIcon;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) icon.getLayoutParams();
        Resources ctx = itemView.getResources();
        DisplayMetrics metrics = ctx.getDisplayMetrics();
        int width = metrics.widthPixels;
        int margin = (int) ctx.getDimension(R.dimen._10sdp);
        // Example: on a 1080 px wide screen the top and bottom margins are 32 px and the right
        // margin is 75 px, while the left margin uses the _10sdp dimension.
        int padding = 3 * width / 100;
        params.setMargins(margin, padding, 7 * width / 100, padding);
        icon.setLayoutParams(params);
        itemView.setOnClickListener(new ClickHandler(this, 9));
    }
    
}
