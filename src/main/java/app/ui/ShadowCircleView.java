/*
 * Draws a filled circle with a soft gray shadow, centered in the view; setColor changes its fill
 * and redraws it.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public final class ShadowCircleView extends View
{

    public final Paint shadowPaint;



    public ShadowCircleView(Context paramContext)
    {
        super(paramContext);

        // The shadow blur radius is 1.4% of screen width, 15.12 px at 1080.
        float w = getResources().getDisplayMetrics().widthPixels * 1.4f / 100;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint = paint;

        shadowPaint.setShadowLayer(w, 0, 0, Color.parseColor("#aaaaaa"));
        shadowPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // Lấy tâm view
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;

        // The radius is one twenty-fifth of screen width, 43.2 px at 1080, whatever the view's own
        // size.
        float radius = (float) (getResources().getDisplayMetrics().widthPixels / 25F);

        // Vẽ vòng tròn
        canvas.drawCircle(centerX, centerY, radius, shadowPaint);
    }

    public void setColor(int color)
    {
        shadowPaint.setColor(color);
        invalidate();
    }

}
