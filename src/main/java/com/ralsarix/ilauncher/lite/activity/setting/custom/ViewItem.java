/*
 * Builds a settings row in code: a square icon at the left, a single-line title beside it, and a
 * thin divider along the bottom that starts at the icon's end, all sized from the screen width.
 * The title color follows the light or dark theme flag from the stored app setting. When the row
 * is inflated from XML, its attributes supply the icon, the title and whether the divider shows.
 * Status changes go to an optional listener.
 */
package com.ralsarix.ilauncher.lite.activity.setting.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.MyText;
import com.ralsarix.ilauncher.lite.item.ItemSetting;

import app.home.PrefsHelper;

import switcher.OnSettingListener;
import app.toggle.ItemStatusListener;

import app.receiver.AttrIds;

public class ViewItem extends RelativeLayout {
    public View divider;
    public OnSettingListener itemListener;
    public ItemStatusListener statusListener;

    public ViewItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setBackgroundResource(R.drawable.sel_item_main);
        // All sizes come from the screen width: at 1080 px wide, padding is 43 and the row unit is
        // 154, so the icon is 154 - 64 = 90 px square.
        int width = getResources().getDisplayMetrics().widthPixels;
        int padding = width / 25;
        int height = width / 7;
        ItemSetting itemSetting = PrefsHelper.getAppSetting(getContext());

        ImageView imgIcon = new ImageView(getContext());
        // The icon needs a fixed id so the title and divider can be placed END_OF it.
        imgIcon.setId(Integer.parseInt("123"));
        LayoutParams layoutParams = new LayoutParams(height - (padding * 3 / 2), height - (padding * 3 / 2));
        layoutParams.setMargins(padding, 0, padding, 0);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(imgIcon, layoutParams);

        MyText tvTitle = new MyText(getContext());
        tvTitle.setSingleLine();
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        if(itemSetting.themeLight) {
            tvTitle.setTextColor(Color.BLACK);
        }
        else {
            tvTitle.setTextColor(Color.WHITE);
        }
        tvTitle.applyResponsiveStyle(3.8f, 400);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.END_OF, imgIcon.getId());
        // A right margin of one row unit keeps the ellipsized title clear of the row's right end.
        params.setMargins(0, 0, height, 0);
        addView(tvTitle, params);

        divider = new View(getContext());
        divider.setBackgroundColor(Color.parseColor("#40555555"));
        // The divider is one pixel tall, pinned to the bottom, and starts after the icon so it
        // does not run under it.
        LayoutParams paramsDivider = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        paramsDivider.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        paramsDivider.addRule(RelativeLayout.END_OF, imgIcon.getId());
        addView(divider, paramsDivider);

        if(attributeSet != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, AttrIds.secondAttrs);
            Drawable drawable = typedArray.getDrawable(0);
            String title = typedArray.getString(1);
            // Indexes 0, 1 and 2 are read as the icon drawable, the title text and the divider
            // flag. A missing flag counts as true, so the divider shows unless it is turned off.
            boolean hasDivider = typedArray.getBoolean(2, true);
            imgIcon.setImageDrawable(drawable);
            tvTitle.setText(title);
            if(!hasDivider) {
                divider.setVisibility(GONE);
            }
            // The TypedArray must be recycled after reading so the framework can reuse it.
            typedArray.recycle();
        }
    }

    /**
     * Does nothing until statusListener is set.
     */
    public void setStatus(boolean itemStatus) {
        if(statusListener != null) {
            statusListener.setStatus(itemStatus);
        }
    }
}
