/*
 * Builds a phone shortcut: a rounded phone icon centred at the top with a one-line, ellipsized
 * label below it, all sized as fractions of the screen width. The constructor sets default sizes.
 * applySetting later recolours the label and rescales both views from user settings, and it relies
 * on the icon still holding the RelativeLayout params added here.
 */
package app.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.MyText;
import com.ralsarix.ilauncher.lite.item.ItemSetting;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

public final class PhoneIconView extends RelativeLayout {

    public final MyText label;
    public final ImageView icon;

    public PhoneIconView(Context context) {
        super(context);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int iconSize, margin;
        icon = new ImageView(context);
        // The label's BELOW rule refers to this id, so the icon must have one before the label is
        // added.
        icon.setId(12);
        iconSize = dm.widthPixels * 15 / 100;
        // The corner radius is 42/180 of the side, so at 1080 px width a 162 px icon (15%) gets
        // 162*42/180 = 37 px corners.
        com.bumptech.glide.Glide.with(icon).load(R.drawable.ic_phone).apply(new RequestOptions()
                .override(iconSize, iconSize)
                .transform(new CenterCrop(), new RoundedCorners(iconSize * 42 / 180))).into(icon);
        RelativeLayout.LayoutParams iconParams = new LayoutParams(iconSize = (int) (dm.widthPixels * 15f / 100), iconSize);
        iconParams.addRule(CENTER_HORIZONTAL);
        addView(icon, iconParams);
        label = new MyText(context);
        label.setText(R.string.phone);
        label.setSingleLine();
        label.setGravity(Gravity.CENTER);
        margin = (int) (dm.widthPixels * 0.4f / 100);
        label.setPadding(margin, 0, margin, 0);
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, dm.widthPixels * 3 / 100);
        label.setEllipsize(TextUtils.TruncateAt.END);
        RelativeLayout.LayoutParams labelParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        labelParams.setMargins(0, dm.widthPixels / 100, 0, 0);
        labelParams.addRule(RelativeLayout.BELOW, icon.getId());
        addView(label, labelParams);
    }

    public void applySetting(ItemSetting setting) {
        if (setting.themeLight) label.setTextColor(Color.BLACK);
        else label.setTextColor(Color.WHITE);
        int width = getResources().getDisplayMetrics().widthPixels;
        // The size starts at 2.4% of width and adds 1.2% scaled by the sizeText percent; at 1080
        // px and sizeText 50 that is 25.92 + 6.48 = 32.4 px.
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, (width * 2.4f / 100f) + 1.2f * (float) width / 100f * setting.sizeText / 100f);
        // The icon side grows from 12% of width by 5% times the sizeIcon percent: at 1080 px,
        // sizeIcon 0 gives 129 px and 100 gives 54 + 129 = 183 px.
        int size = (int) ((float) (width * 5 / 100) * setting.sizeIcon / 100f + (float) (width * 12 / 100));
        RelativeLayout.LayoutParams params = (LayoutParams) icon.getLayoutParams();
        params.width = size;
        params.height = size;
        icon.setLayoutParams(params);
    }
}
