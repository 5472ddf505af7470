/*
 * Row holder for adapter type 0: wraps an AppItemView, installs an ActionDispatcher as its
 * listener and colors the label by the adapter's theme.
 */
package app.adapter;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import app.compat.ActionDispatcher;

import com.ralsarix.ilauncher.lite.item.ItemSetting;

import launcher.appitem.AppItemView;

public final class ThemedTextViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final AppItemView holderView;

    public ThemedTextViewHolder(MultiTypeAdapter adapter, AppItemView holderView) {
        super(holderView);
        this.adapter = adapter;
        this.holderView = holderView;
        // The adapter's helper must be an ItemSetting; the color is set only here, so a holder
        // keeps the theme it was created with.
        ItemSetting itemSetting = (ItemSetting) adapter.helper;
        this.holderView.listener = new ActionDispatcher(this, 21);
        if (itemSetting.themeLight) {
            holderView.label.setTextColor(Color.parseColor("#17222a"));
        } else {
            holderView.label.setTextColor(Color.parseColor("#fafafa"));
        }
    }
}
