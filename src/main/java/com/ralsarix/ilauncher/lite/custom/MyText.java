/*
 * TextView whose text size scales with screen width rather than using fixed sp units. The
 * two-argument constructor reads a size percent and a font weight from XML attributes and passes
 * them to applyResponsiveStyle. Code can also call that method directly to restyle an instance, as
 * ViewDotPagerNew does. The one-argument constructor applies no style, so the text keeps the
 * platform default size.
 */
package com.ralsarix.ilauncher.lite.custom;

import app.ui.CompatUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import app.receiver.AttrIds;

public class MyText extends TextView {

    public MyText(Context context) {
        super(context);
    }

    public MyText(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            // Index 0 of AttrIds.firstAttrs is read as the size percent and index 1 as the weight.
            // When unset they default to 3.5 and 400, which gives 1080 * 3.5 / 100 = 37.8 px text
            // on a 1080 px wide screen.
            TypedArray ta = getContext().obtainStyledAttributes(attrs, AttrIds.firstAttrs);
            applyResponsiveStyle(ta.getFloat(0, 3.5f), ta.getInt(1, 400));
            // The TypedArray goes back to the system pool here and must not be read after this
            // call.
            ta.recycle();
        }
    }

    // Text size is a percentage of the screen width
    public final void applyResponsiveStyle(final float sizePercent, final int weight) {

        final int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The font weight is honoured only on API 28 and above. Older devices get plain sans-serif
        // and the weight argument is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setTypeface(CompatUtils.withWeight(Typeface.SANS_SERIF, weight));
        } else {
            setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        }

        setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth * sizePercent / 100);
    }
}
