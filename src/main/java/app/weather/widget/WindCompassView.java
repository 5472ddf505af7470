/*
 * Draws a wind compass with a ring of ticks, N/E/S/W labels, a central disc showing speedValue and
 * its unit, and a needle turned by rotation degrees. All sizes come from screen width rather than
 * the view's size. The shared Paint's color, style, stroke width, text size and typeface are set
 * again before each use within onDraw. The needle path is built on the first draw and cached.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;

public final class WindCompassView extends View {

	public int speedValue;
	public int unit;
	public float rotation;
	public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public Path needlePath;

	public WindCompassView(Context context) {
		super(context);
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public final void drawLabel(Canvas canvas, String label, int rotation, float padding) {
		Rect bounds = new Rect();
		paint.getTextBounds(label, 0, label.length(), bounds);
		canvas.save();
		// Turning the canvas about the view's center places the label's anchor at padding below
		// the top edge of the turned frame, so 90 puts it on the right side.
		canvas.rotate(rotation, getWidth() / 2f, getHeight() / 2f);
		// Rotate back around the label so it stays upright
		canvas.rotate(-rotation, getWidth() / 2f, padding);
		// The baseline sits half the text height below padding, which roughly centers the glyphs
		// on that point; horizontal centering comes from the center alignment set in the
		// constructor.
		canvas.drawText(label, getWidth() / 2f, padding + bounds.height() / 2f, paint);
		canvas.restore();

	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getResources().getDisplayMetrics().widthPixels;
		float circlePadding = width * 2.1f / 100;
		// The loop draws 180 ticks, one every 2 degrees. Every 30 degrees the stroke doubles to 4
		// px, and the ticks at multiples of 90 use the brighter color.
		for (int i = 0; i < 360; i += 2) {
			float strokeWidth = i % 30 == 0 ? 4f : 2f;
			if (i % 90 == 0) {
				paint.setColor(Color.parseColor("#aaffffff"));
			} else {
				paint.setColor(Color.parseColor("#3affffff"));
			}
			paint.setStrokeWidth(strokeWidth);
			canvas.save();
			canvas.rotate(i, getWidth() / 2f, getHeight() / 2f);
			canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, circlePadding, paint);
			canvas.restore();
		}
		float labelPadding = width * 4.6f / 100;
		paint.setColor(Color.parseColor("#aaffffff"));
		float labelSP = width * 3.8f / 100;
		paint.setTextSize(labelSP);
		if (Build.VERSION.SDK_INT >= 28) {
			paint.setTypeface(app.ui.CompatUtils.mediumTypeface(Typeface.SANS_SERIF));
		} else {
			paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
		}
		drawLabel(canvas, "N", 0, labelPadding);
		drawLabel(canvas, "E", 90, labelPadding);
		drawLabel(canvas, "S", 180, labelPadding);
		drawLabel(canvas, "W", 270, labelPadding);
		float backgroundSize = width * 15.3f / 200;
		paint.setColor(Color.parseColor("#10ffffff"));
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, backgroundSize, paint);
		paint.setColor(Color.WHITE);
		paint.setTextSize(labelSP);
		String unitTitle = "";
		// Unit 0 shows km/h, 1 shows m/s, and any other value mph.
		if (unit == 0) unitTitle = "km/h";
		else if (unit == 1) unitTitle = "m/s";
		else unitTitle = "mph";
		canvas.drawText(unitTitle, getWidth() / 2f,getHeight() / 2f + width * 3.5f / 100, paint);
		if (Build.VERSION.SDK_INT >= 28) {
			paint.setTypeface(app.ui.CompatUtils.semiBoldTypeface(Typeface.SANS_SERIF));
		} else {
			paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
		}
		paint.setTextSize(width * 5.3f / 100);
		// The speed is drawn just above the center and the unit just below it.
		canvas.drawText(speedValue + "", getWidth() / 2f, getHeight() / 2f - width * 1.1f / 100, paint);
		paint.setTypeface(null);
		float circleStroke = width * 0.5f / 100;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(circleStroke);
		canvas.save();
		// Everything until restore turns with rotation: a small ring at the top inside the tick
		// band, lines from the ticks to the disc and from the disc toward the bottom, and the
		// arrowhead at the bottom edge.
		canvas.rotate(rotation, getWidth() / 2f, getHeight() / 2f);
		canvas.drawCircle(getWidth() / 2f, circlePadding / 2f, circlePadding / 2f - circleStroke / 2, paint);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawLine(getWidth() / 2f, circlePadding, getWidth() / 2f, getHeight() / 2f - backgroundSize, paint);
		canvas.drawLine(getWidth() / 2f, getHeight() / 2f + backgroundSize, getWidth() / 2f, getHeight() -
				circlePadding / 2f, paint);

		// The path uses the view size at the first draw and is not rebuilt afterwards.
		if (needlePath == null) {
			needlePath = new Path();
			needlePath.moveTo(getWidth() / 2f, getHeight());
			needlePath.lineTo(getWidth() / 2f - width * 1.3f / 100, getHeight() - width * 2.8f / 100);
			needlePath.lineTo(getWidth() / 2f, getHeight() - width * 2.1f / 100);
			needlePath.lineTo(getWidth() / 2f + width * 1.3f / 100, getHeight() - width * 2.8f / 100);
			needlePath.lineTo(getWidth() / 2f, getHeight());
		}
		canvas.drawPath(needlePath, paint);
		canvas.restore();

	}
}
