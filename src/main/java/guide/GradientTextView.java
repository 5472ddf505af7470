/*
 * Draws text with a horizontal two-color linear gradient. The gradient is built on the first draw
 * and turned on or off by setShowGradient, which keeps the cached gradient when it turns the
 * gradient off.
 */
package guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

public final class GradientTextView extends TextView {
    public int pendingTextRes;
    public boolean gradientEnabled = true;
    public LinearGradient gradient;

    public GradientTextView(Context context) {
        super(context);
        this.setTextColor(Color.BLACK);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (gradient == null && gradientEnabled) {
            // The gradient is built once, from the width at the first draw. It spans 110% of that
            // width and clamps past the ends, and a later resize keeps the old gradient.
            gradient = new LinearGradient(0, 0, getWidth() * 1.1f, 0, new int[]{
                    Color.parseColor("#A85CC6"), Color.parseColor("#1D1664")}, null, Shader.TileMode.CLAMP);
            getPaint().setShader(gradient);
        }
        super.onDraw(canvas);
    }

    public void setShowGradient(boolean isShow) {
        // Setup gradient
        gradientEnabled = isShow;
        getPaint().setShader(isShow ? gradient : null);
        invalidate();
    }
}
