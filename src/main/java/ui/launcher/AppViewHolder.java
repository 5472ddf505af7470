/*
 * Holds one row of a multi-type list: a divider, an icon and a name label whose text is black or
 * white depending on the adapter's theme setting. Clicks on the row go to ClickHandler type 0,
 * which reaches the adapter back through this holder.
 */
package ui.launcher;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.MyText;
import com.ralsarix.ilauncher.lite.item.ItemSetting;

public final class AppViewHolder extends RecyclerView.ViewHolder {

    public final View divider;
    public final ImageView icon;
    public final MyText nameView;
    public final MultiTypeAdapter adapter;

    public AppViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        // Kept so the click handler can read the adapter's items and its extra object.
        this.adapter = multiTypeAdapter;

        this.divider = view.findViewById(R.id.v_divider);
        this.icon = (ImageView) view.findViewById(R.id.im_icon);
        MyText myText = (MyText) view.findViewById(R.id.tv_name);
        this.nameView = myText;
        myText.applyResponsiveStyle(3.8f, 400);
        // setting must be an ItemSetting. A light theme gets black text, otherwise white.
        if (((ItemSetting) multiTypeAdapter.helper).themeLight) {
            myText.setTextColor(Color.BLACK);
        } else {
            myText.setTextColor(Color.WHITE);
        }
        // The row's item is looked up by layout position only when the click happens, so it
        // matches the row as currently shown.
        view.setOnClickListener(new ClickHandler(this, 0));
    }

}
