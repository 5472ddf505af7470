/*
 * Builds one tappable row with a rounded icon at the start, a single-line label, a chevron arrow
 * at the end and a hairline divider, all sized as percentages of the screen width. The constructor
 * creates and places every child. setIcon loads the icon through Glide with a rounded mask and
 * also records an integer type, which callers read back through getType to tell rows apart.
 */
package app.search.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.MyText;

import app.home.RoundedMaskTransformation;
import com.bumptech.glide.request.RequestOptions;

public final class ContactActionRow extends RelativeLayout {
    public final ImageView icon;
    public final MyText label;
    public final View divider;
    /**
     * Set only through setIcon; stays 0 until then.
     */
    public int type;

    public ContactActionRow(Context context) {
        super(context);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Example on a 1080-pixel-wide screen: iconSize is 62, arrowSize is 25 and margin is 32
        // pixels, since the int casts and the integer division truncate.
        int iconSize = (int) ((screenWidth * 5.8f) / 100.0f);
        int arrowSize = (int) ((screenWidth * 2.4f) / 100.0f);
        int margin = (screenWidth * 3) / 100;

        icon = new ImageView(context);
        // A fixed id is needed so the divider and the label can anchor to the icon with END_OF.
        icon.setId(100);
        LayoutParams iconParams = new LayoutParams(iconSize, iconSize);
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        iconParams.setMargins(margin, 0, margin, 0);
        addView(icon, iconParams);

        divider = new View(context);
        divider.setBackgroundColor(getResources().getColor(R.color.divider));
        // The divider is full width and 1 pixel tall; with no vertical rule it sits at the top
        // edge of the row.
        LayoutParams dividerParams = new LayoutParams(-1, 1);
        dividerParams.addRule(RelativeLayout.END_OF, icon.getId());
        addView(divider, dividerParams);

        View arrow = new View(context);
        // The label uses this id with START_OF, so the arrow needs an id as well.
        arrow.setId(101);
        arrow.setBackgroundResource(R.drawable.ic_next);
        LayoutParams arrowParams = new LayoutParams(arrowSize, arrowSize);
        arrowParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        arrowParams.addRule(RelativeLayout.CENTER_VERTICAL);
        arrowParams.setMargins(margin, 0, margin, 0);
        addView(arrow, arrowParams);

        label = new MyText(context);
        label.setTextColor(Color.WHITE);
        label.applyResponsiveStyle(3.7f, 500);
        label.setSingleLine();
        label.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams labelParams = new LayoutParams(-1, -2);
        labelParams.addRule(RelativeLayout.CENTER_VERTICAL);
        labelParams.addRule(RelativeLayout.END_OF, icon.getId());
        // Bounded by the icon on one side and the arrow on the other, the label ellipsizes long
        // text at the end instead of running under the arrow.
        labelParams.addRule(RelativeLayout.START_OF, arrow.getId());
        addView(label, labelParams);
    }

    public final void setIcon(int drawableResId, int type) {
        // The type is stored before the Glide load is queued, so getType reflects the new value
        // even while the image is still loading.
        this.type = type;
        RequestOptions options = new RequestOptions().transform(new RoundedMaskTransformation());
        com.bumptech.glide.Glide.with(getContext()).load(drawableResId).apply(options).into(this.icon);
    }

    public int getType() {
        return type;
    }

    public void setText(String text) {
        label.setText(text);
    }
}
