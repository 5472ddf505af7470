/*
 * Wraps an AppRowView as a settings row, sets its callback and picks the label color from the
 * adapter's ItemSetting theme flag.
 */
package app.iconpicker;

import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.l4_2;
import com.ralsarix.ilauncher.lite.item.ItemSetting;

import app.adapter.MultiTypeAdapter;
import app.launcher.view.AppRowView;

public final class ItemSettingViewHolder extends RecyclerView.ViewHolder {
    public final AppRowView binding;
    public final MultiTypeAdapter itemState;

    public ItemSettingViewHolder(MultiTypeAdapter multiTypeAdapter, AppRowView appRowView) {
        super(appRowView);
        this.itemState = multiTypeAdapter;
        this.binding = appRowView;
        // helper is cast to ItemSetting, so the adapter passed in must carry one.
        ItemSetting itemSetting = (ItemSetting) multiTypeAdapter.helper;
        appRowView.callback = new l4_2(this, multiTypeAdapter);
        // Read once at construction: a reused holder keeps its label color after the flag changes.
        // A light theme gets the dark text, otherwise the light text.
        boolean themeLight = itemSetting.themeLight;
        TextView textView = appRowView.labelView;
        if (themeLight) {
            textView.setTextColor(Color.parseColor("#17222a"));
        } else {
            textView.setTextColor(Color.parseColor("#fafafa"));
        }
    }
}
