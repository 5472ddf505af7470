/*
 * Holds one contact row of the picker list, sizes the contact view to a fixed share of screen
 * width and attaches its click listener.
 */
package app.picker.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.viewother.editwidget.custom.ViewItemContact;

import java.util.ArrayList;

public final class ContactViewHolder extends RecyclerView.ViewHolder {
    public final ViewItemContact contact;
    public final View divider;
    public final PickerAdapter adapter;

    public ContactViewHolder(PickerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        int widthScreen = itemView.getResources().getDisplayMetrics().widthPixels;
        divider = itemView.findViewById(R.id.v_divider);
        contact = (ViewItemContact) itemView.findViewById(R.id.v_contact);
        // Row height is 12.3% of screen width; on a 1080-pixel-wide screen 132.84 truncates to
        // 132.
        int height = (int) (widthScreen * 12.3f / 100f);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        contact.setLayoutParams(p);
        // Checked once, when the holder is created: an adapter holding exactly one item hides the
        // row's menu icon.
        if (((ArrayList) adapter.items).size() == 1) contact.menuIcon.setVisibility(View.GONE);
        contact.setOnClickListener(new com.applovin.impl.a.a.c_2(this, 24));
    }
}
