/*
 * Horizontal pill-shaped progress bar. The constructor sets a stroke width from screen width, with
 * a minimum of 3 px. onDraw strokes the outline inset by half a stroke, then fills an inner pill
 * whose length follows pr. setPro clamps the value to the range 0 to 1 and redraws.
 */
package com.ralsarix.ilauncher.lite.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ViewProgress extends View {
    public Paint paint;
    public float pr;

    public ViewProgress(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The stroke is screen width / 250 but never below 3 px: a 720 px screen gives 2.88,
        // raised to 3, and 1080 px gives 4.32.
        float strokeWidth = screenWidth/250f;
        if(strokeWidth < 3){
            strokeWidth = 3f;
        }

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#5390FF"));
        paint.setStrokeWidth(strokeWidth);
    }

    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Insetting the outline by half the stroke keeps it from being clipped at the view edges.
        float strokeWidth = paint.getStrokeWidth()/2f;

        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(strokeWidth, strokeWidth, (float) getWidth() - strokeWidth, (float) getHeight() - strokeWidth, ((float) getHeight()) / 2.0f, ((float) getHeight()) / 2.0f, paint);
        paint.setStyle(Paint.Style.FILL);
        // The fill is inset by three half-strokes on each side, and its length is the remaining
        // width times pr. Example: width 400, stroke 4, pr 0.5 gives left 6 and right 6 + (400 -
        // 12) * 0.5 = 200.
        float strokeWidth2 = strokeWidth * 3.0f;
        canvas.drawRoundRect(strokeWidth2, strokeWidth2, strokeWidth2 + (((float) getWidth()) - 6.0f * strokeWidth) * this.pr, ((float) getHeight()) - strokeWidth2, ((float) getHeight()) / 2.0f, ((float) getHeight()) / 2.0f, paint);
    }

    /**
     * Out-of-range values are clamped, so -0.2 draws empty and 1.5 draws full.
     */
    public void setPro(float f) {
        this.pr = f;
        if (this.pr < 0.0f) {
            this.pr = 0.0f;
        } else if (this.pr > 1.0f) {
            this.pr = 1.0f;
        }
        invalidate();
    }
}
