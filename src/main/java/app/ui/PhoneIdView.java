/*
 * An image with a text label stacked on top, both filling the view, with the label in a font
 * loaded from the app's assets. It also carries an idPhone string that callers set and read.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class PhoneIdView extends RelativeLayout {

    public ImageView icon;

    public TextView label;

    public String idPhone;

    public PhoneIdView(Context context) {
        super(context);
        // text
        label = new TextView(getContext());
        // The font is loaded from the asset file again for each new view.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/SpotMono_1.otf");
        label.setTypeface(typeface);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.WHITE);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Uses pixel units at 7% of the screen width, for example 75.6 px at 1080, so the text
        // scales with width and ignores the user's font-scale setting.
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, metrics.widthPixels * 7.0f / 100f);

        // image
        icon = new ImageView(getContext());
        addView(icon,  new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT) );
        // The label is added after the icon, so it draws on top of it.
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT) );
    }

    public void setTextSize(float size){
        // Also in pixels, and it replaces the width-based size set in the constructor.
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public String getIdPhone() {
        return idPhone;
    }

    public void setIdPhone(String idPhone) {
        this.idPhone = idPhone;
    }

    public void setPhoneClickResult(PhoneClickResult phoneClickResult){

    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Defers to the default RelativeLayout touch handling.
        return super.onTouchEvent(event);
    }
}
