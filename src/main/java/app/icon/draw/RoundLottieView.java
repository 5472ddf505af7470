/*
 * Plays a Lottie animation loaded from a home widget's URL inside a rounded square filled with a
 * theme-coloured background, showing a placeholder when there is no URL or loading fails.
 * setItemHome starts the load and clears the clip path, setItemSetting switches the background
 * colour, and onDraw rebuilds the clip on the next draw.
 */
package app.icon.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;

import com.airbnb.lottie.LottieAnimationView;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemSetting;

public final class RoundLottieView extends LottieAnimationView {
    public ItemHome itemHome;
    public ItemSetting setting;
    public Path clipPath;

    public RoundLottieView(Context context) {
        super(context);
        setLayerType(LAYER_TYPE_HARDWARE, null);
        // A URL that fails later, unreachable or not an animation, reports here and not to the catch below.
        setFailureListener(error -> setImageResource(R.drawable.im_place));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (clipPath == null) {
            clipPath = new Path();
            // Same radius rule as the icon view: 22% of the shorter side, or 5.3% of screen width
            // for tiles with area above 2.
            float radius = Math.min(getWidth(), getHeight()) * 22f / 100f;
            if (itemHome != null && itemHome.getArea() > 2) {
                radius = getResources().getDisplayMetrics().widthPixels * 5.3f / 100;
            }
            clipPath.addRoundRect(0, 0, getWidth(), getHeight(), radius, radius, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(clipPath);
        // The light theme fills white, otherwise black, before the animation frame is drawn on
        // top.
        if (setting != null && setting.themeLight) {
            canvas.drawColor(Color.WHITE);
        } else {
            canvas.drawColor(Color.BLACK);
        }
        super.onDraw(canvas);
        canvas.restore();
    }

    /**
     * itemHome must be non-null. Any failure while loading the URL falls back to the
     * placeholder.
     */
    public void setItemHome(ItemHome itemHome) {
        // Dropping clipPath makes the next draw rebuild it for the new tile's size.
        clipPath = null;
        this.itemHome = itemHome;
        String url = itemHome.itemMyWidget.imBg;
        if (url != null) {
            try {
                setAnimationFromUrl(url);
                playAnimation();
            } catch (Exception e) {
                setImageResource(R.drawable.im_place);
                invalidate();
            }
        } else {
            setImageResource(R.drawable.im_place);
            invalidate();
        }
    }

    public void setItemSetting(ItemSetting setting) {
        this.setting = setting;
        invalidate();
    }
}
