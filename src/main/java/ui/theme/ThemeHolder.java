/*
 * View holder for an AppItemView in a MultiTypeAdapter. The constructor attaches an
 * ActionDispatcher tagged 25 as the click listener and chooses the label colour from the adapter's
 * ItemSetting.
 */
package ui.theme;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import app.compat.ActionDispatcher;
import ui.appitem.AppItemView;

import com.ralsarix.ilauncher.lite.item.ItemSetting;

public final class ThemeHolder extends RecyclerView.ViewHolder {

    public final MultiTypeAdapter owner;

    public final AppItemView holder;

    public ThemeHolder(MultiTypeAdapter owner, AppItemView holder) {
        super(holder);
        this.owner = owner;
        this.holder = holder;

        // The adapter's helper must be an ItemSetting. themeLight selects the dark text colour;
        // otherwise the label is near-white.
        ItemSetting setting = (ItemSetting) owner.helper;
        holder.clickListener = new ActionDispatcher(this, 25);

        if (setting.themeLight)
            holder.labelText.setTextColor(Color.parseColor("#17222a"));
        else
            holder.labelText.setTextColor(Color.parseColor("#fafafa"));
    }
}
