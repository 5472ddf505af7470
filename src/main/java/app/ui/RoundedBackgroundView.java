/*
 * Draws a translucent rounded rectangle over the whole view with a corner radius of 22% of the
 * width; setBg changes the colour but always forces alpha 90 of 255.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public final class RoundedBackgroundView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundedBackgroundView(Context context) {
        super(context);
        // -1 is opaque white as an ARGB int, and setBg then lowers it to alpha 90.
        setBg(-1);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a width of 200 gives a radius of 44.
        float radius = (22.0f * (getWidth() * 1.0f)) / 100.0f;
        canvas.drawRoundRect(0.0f, 0.0f, getWidth(), getHeight(), radius, radius, this.paint);
    }

    public void setBg(int color) {
        this.paint.setColor(color);
        this.paint.setAlpha(90);
    }
}
