/*
 * Wraps a settings row view in a RecyclerView holder, attaching an ActionDispatcher built from
 * this holder and the code 23, and colouring the title from the ItemSetting's light-theme flag.
 */
package app.ui.listener;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import app.compat.ActionDispatcher;
import app.view.SettingItemView;

import com.ralsarix.ilauncher.lite.item.ItemSetting;

public final class ThemedItemHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter model;
    public final SettingItemView viewHolder;

    public ThemedItemHolder(MultiTypeAdapter model, SettingItemView viewHolder) {
        super(viewHolder);
        this.model = model;
        this.viewHolder = viewHolder;
        // The cast assumes model.helper holds an ItemSetting; any other type throws
        // ClassCastException while the holder is being built.
        ItemSetting dataSetting = (ItemSetting) model.helper;
        viewHolder.listener = new ActionDispatcher(this, 23);
        // A light theme gets the dark title colour; any other value gets the light one, set once
        // when the holder is built.
        if (dataSetting.themeLight) {
            viewHolder.title.setTextColor(Color.parseColor("#17222a"));
        } else {
            viewHolder.title.setTextColor(Color.parseColor("#fafafa"));
        }
    }
}
