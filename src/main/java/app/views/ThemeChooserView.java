/*
 * Shows one selectable theme as a vertical column: a preview image with a 1080:1920 aspect, a grey
 * title and a selection marker. The constructor builds the views with placeholder content. bind
 * loads the real title and preview, and setImChoose swaps the marker between its chosen and
 * not-chosen drawables.
 */
package app.views;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.MyText;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

public final class ThemeChooserView extends LinearLayout {

    public final ImageView themeImage;
    public final MyText titleText;
    public final ImageView chooseIcon;

    public ThemeChooserView(Context context) {
        super(context);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // One thirtieth of the width is used for padding and spacing, which is 36 px on a 1080 px
        // screen.
        int pad = dm.widthPixels / 30;
        setPadding(0, pad, 0, pad);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        themeImage = new ImageView(context);
        themeImage.setImageResource(R.drawable.im_bg_default);
        int w = dm.widthPixels * 3 / 10;
        // The height keeps a portrait 1080x1920 ratio: a 324 px preview (30% of 1080) is 576 px
        // tall.
        int h = (w * 1920) / 1080;
        addView(themeImage, w, h);
        titleText = new MyText(context);
        titleText.applyResponsiveStyle(3.4f, 400);
        titleText.setTextColor(Color.parseColor("#ababab"));
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.setMargins(0, pad, 0, 0);
        addView(titleText, titleParams);
        chooseIcon = new ImageView(context);
        chooseIcon.setImageResource(R.drawable.ic_choose_theme);
        // The marker is a square one twentieth of the width, 54 px at 1080 px.
        LayoutParams chooseParams = new LayoutParams(w = dm.widthPixels / 20, w);
        chooseParams.setMargins(0, pad, 0, pad);
        addView(chooseIcon, chooseParams);
    }

    /**
     * title and drawable are resource ids, passed to setText and to the Glide load.
     */
    public void bind(int title, int drawable) {
        titleText.setText(title);
        // Repeats the constructor's size so that Glide decodes at the laid-out size; the 30/180
        // radius gives 54 px corners at 324 px width.
        int w = getResources().getDisplayMetrics().widthPixels * 3 / 10;
        int h = (w * 1920) / 1080;
        com.bumptech.glide.Glide.with(themeImage).load(drawable).apply(new RequestOptions()
                .override(w, h)
                .transform(new CenterCrop(), new RoundedCorners(30 * w / 180))).into(themeImage);
    }

    public void setImChoose(boolean b) {
        if (b)
            chooseIcon.setImageResource(R.drawable.ic_choose_theme);
        else
            chooseIcon.setImageResource(R.drawable.bg_not_choose_theme);
    }
}
