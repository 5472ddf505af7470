/*
 * Builds a horizontal row sized from the screen width: a single-line blue contact name fills the
 * free space, and a tinted menu icon sits on the right. setItemContact fills in the name, or shows
 * a dimmed placeholder.
 */
package com.ralsarix.ilauncher.lite.viewother.editwidget.custom;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.MyText;
import com.ralsarix.ilauncher.lite.item.ItemContact;

public class ViewItemContact extends LinearLayout {
    public MyText contactName;
    public ImageView menuIcon;

    public ViewItemContact(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        int sizeScreen = getResources().getDisplayMetrics().widthPixels;
        LayoutParams lp;

        contactName = new MyText(getContext());
        contactName.setTextColor(Color.parseColor("#3478f6"));
        contactName.applyResponsiveStyle(4, 400);
        contactName.setGravity(Gravity.CENTER_VERTICAL);
        contactName.setSingleLine();
        contactName.setEllipsize(TextUtils.TruncateAt.END);

        lp = new LayoutParams(0, -1, 1);
        // Left margin is 4.4% of screen width, e.g. 47 px on a 1080 px screen; width 0 with weight
        // 1 lets the name take whatever width the icon leaves.
        lp.setMargins((int) (4.4f * sizeScreen / 100), 0, 0, 0);
        addView(contactName, lp);

        menuIcon = new ImageView(getContext());
        menuIcon.setImageResource(R.drawable.ic_menu);
        menuIcon.setColorFilter(Color.parseColor("#c7c7cb"));
        // Icon is 12.4% of screen width wide (133 px at 1080) and full height (-1), with a 1%
        // right margin (10 px).
        lp = new LayoutParams((int) (12.4f * sizeScreen / 100), -1);
        lp.setMargins(0, 0, sizeScreen / 100, 0);
        addView(menuIcon, lp);
    }

    public void setItemContact(ItemContact itemContact) {
        // A null contact, or one whose name is null, shows the unknown string at 40% opacity;
        // alpha is set in both branches so a later call undoes an earlier dim.
        if (itemContact != null && itemContact.getName() != null) {
            contactName.setAlpha(1F);
            contactName.setText(itemContact.getName());
        } else {
            contactName.setAlpha(0.4F);
            contactName.setText(R.string.unknown);
        }
    }

}
