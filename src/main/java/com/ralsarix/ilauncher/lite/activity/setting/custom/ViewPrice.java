/*
 * Draws a subscription plan tile entirely in onDraw. The tile has a translucent rounded fill with
 * an opaque outline, yellow when chosen and grey otherwise, plus a corner badge, the plan period,
 * a price scaled to fit its box and plan-specific promo lines. The plan is identified by key,
 * which is compared with string resource ids for the monthly, yearly and one-time plans. The
 * setters for chosen, content and price trigger a redraw, and every position and size scales with
 * the view's width.
 */
package com.ralsarix.ilauncher.lite.activity.setting.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.ralsarix.ilauncher.lite.R;

public class ViewPrice extends View {
    public String content, price;
    public int key;
    public Paint paint;
    public RectF bounds;
    public Rect priceRect, measureRect;
    public Path pricePath;
    public boolean chosen;
    public Typeface fontRegular, fontMedium;

    public ViewPrice(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        bounds = new RectF();
        priceRect = new Rect();
        measureRect = new Rect();
        // The regular font is used for the period and the price, the medium font for the badge and
        // the lower lines.
        fontRegular = Typeface.createFromAsset(getContext().getAssets(), "fonts/IOS_2.ttf");
        fontMedium = Typeface.createFromAsset(getContext().getAssets(), "fonts/IOS_1.otf");
    }

    public int getKey() {
        return key;
    }

    public void setChoose(boolean b) {
        this.chosen = b;
        invalidate();
    }

    public void setContent(String s) {
        this.content = s;
        invalidate();
    }

    /**
     * Unlike the other setters this does not invalidate, so a new key shows only on the next
     * redraw.
     */
    public void setKey(int i) {
        this.key = i;
    }

    public void setPrice(String s) {
        this.price = s;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(chosen) {
            paint.setColor(Color.parseColor("#FFD600"));
        }
        else {
            paint.setColor(Color.parseColor("#E3E3E3"));
        }
        // Alpha is set after the color because setColor replaces it; 52 of 255 gives a fill at
        // about one fifth opacity.
        paint.setAlpha(52);
        paint.setStyle(Paint.Style.FILL);

        // At width 300, the radius is 45 and the stroke is 4.5. The bounds are inset by half the
        // stroke so the outline stays fully inside the view.
        float radius = 15 * getWidth() / 100f;
        float strokeWidth = (1.5f * getWidth() / 100f) ;
        bounds.set(strokeWidth / 2, strokeWidth / 2, getWidth() - (strokeWidth / 2), getHeight() - (strokeWidth / 2));
        canvas.drawRoundRect(bounds, radius, radius, paint);

        paint.setAlpha(255);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawRoundRect(bounds, radius, radius, paint);
        paint.setStyle(Paint.Style.FILL);

        // At width 300, the badge is 90 tall and about 245.5 wide, and its corner arcs use a 90 px
        // box, twice the tile radius.
        float h = 15 * getWidth() / 50f;
        float w = getWidth() - (getWidth() / 5.5f);
        float halfSize = radius * 2;

        int priceId = R.string.id_sub_month;
        // Every plan except monthly gets the badge, filled in the tile color at full opacity.
        if(key != priceId) {

            // The path is built on the first draw and then reused, keeping the sizes from that
            // draw.
            if(pricePath == null) {
                pricePath = new Path();
                pricePath.moveTo(0, h);
                pricePath.lineTo(0, h);
                pricePath.arcTo(0, 0, halfSize, halfSize, 180, 90, false);
                pricePath.lineTo(w, 0);
                pricePath.arcTo(w - halfSize, h - halfSize, w, h, 0, 90, false);
                pricePath.lineTo(0, h);
            }

            canvas.drawPath(pricePath, paint);
        }

        // The label defaults to monthly; the yearly and one-time keys override it.
        String date = getContext().getString(R.string.monthly);
        if(key == R.string.id_sub_year) {
            date = getContext().getString(R.string.yearly);
        }
        priceId = R.string.id_pay;
        if(key == priceId) {
            date = getContext().getString(R.string.lifetime);
        }
        paint.setTextSize(15 * getWidth() / 100f);
        paint.setColor(Color.parseColor("#434343"));
        paint.setTypeface(fontRegular);
        // The baseline sits at 55% of the width, centered horizontally.
        canvas.drawText(date, getWidth() / 2f, 55 * getWidth() / 100f, paint);

        if(price != null) {
            // The box spans 2% to 98% of the width across and 65% to 95% of the width down, which
            // is 288 by 90 at width 300.
            priceRect.set(getWidth() / 50, getWidth() * 65 / 100, getWidth() - (getWidth() / 50), getWidth() * 95 / 100);
            Paint paintText = paint;
            String str = price;
            // Measure at size 100, then scale the text to fit the price box
            paintText.setTextSize(100);
            paintText.getTextBounds(str, 0, str.length(), measureRect);
            // For example, if the text measures 200 by 70 at size 100, the ratios are 273.6/200 =
            // 1.37 and 85.5/70 = 1.22. The smaller ratio wins, so the text size becomes about 122,
            // limited by height.
            float scaleWidth = (priceRect.width() * 0.95f) / measureRect.width();
            float scaleHeight = (priceRect.height() * 0.95f) / measureRect.height();
            float scaleFactor = Math.min(scaleWidth, scaleHeight);
            paintText.setTextSize(100 * scaleFactor);
            paintText.getTextBounds(str, 0, str.length(), measureRect);

            // Ascent is negative, so subtracting half of ascent plus descent puts the text's
            // visual middle on the box center.
            int y = priceRect.top + (int) (priceRect.height() / 2 - (paintText.ascent() + paintText.descent()) / 2);
            canvas.drawText(str, priceRect.exactCenterX(), y, paintText);
        }

        paint.setTypeface(fontMedium);
        paint.setTextSize(14 * getWidth() / 100f);
        priceId = R.string.id_pay;
        // The badge shows the popular label for the one-time plan, the savings label for yearly
        // and nothing for monthly.
        if(key == priceId) {
            String s = getContext().getString(R.string.popular);
            canvas.drawText(s, w / 2, h * 2 / 3f, paint);
        }
        else {
            priceId = R.string.id_sub_year;
            if (key == priceId) {
                String s = getContext().getString(R.string.save_20);
                canvas.drawText(s, w / 2, h * 2 / 3f, paint);
            }
        }
        paint.setColor(Color.parseColor("#FF834F"));
        paint.setTextSize(12 * getWidth() / 100f);
        priceId = R.string.id_pay;
        // These lines sit at 115% and 130% of the width, so they appear only when the view is at
        // least that tall.
        if(key == priceId) {
            String s = getContext().getString(R.string.access_forever);
            canvas.drawText(s, getWidth() / 2f, 115 * getWidth() / 100f, paint);
        }
        else {
            priceId = R.string.id_sub_year;
            // The yearly plan shows content and a per-month suffix only after content has been
            // set.
            if (key == priceId && content != null) {
                canvas.drawText(content, getWidth() / 2f, 115 * getWidth() / 100f, paint);
                canvas.drawText("/month", getWidth() / 2f, 130 * getWidth() / 100f, paint);
            }
        }
    }
}
