/*
 * Draws the face of a launcher clock widget inside a rounded clip. The mode field picks what is
 * drawn on top of the ImageView's own image. Mode 1 paints an analog clock with hour, minute and
 * second hands, mode 2 paints the weekday name and day of month, and any other value shows only
 * the image. ClockWidget sets mode and calls invalidate; the time is read only while drawing, so
 * the face changes only on redraw. Coordinates assume a square view, as ClockWidget lays it out.
 */
package app.launcher.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.ImageView;

import app.home.LauncherUtils;

import com.ironsource.adapters.ironsource.a_2;

import java.util.Calendar;

public final class ClockFaceView extends ImageView {
   public final RectF arcBounds;
   public Path clipPath;
   /**
    * Shared by all drawing; typeface, stroke width and color carry from one draw to the next, so
    * each branch sets what it needs.
    */
   public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
   public final ClockWidget parent;
   /**
    * 0 by default, which draws only the image.
    */
   public int mode = 0;
   public final Rect textBounds;

   public ClockFaceView(ClockWidget clockWidget, Context context) {
      super(context);
      this.parent = clockWidget;
      this.paint.setTextAlign(Paint.Align.CENTER);
      this.textBounds =  new Rect();
      this.arcBounds = new RectF();
   }

   @Override
   public final void onDraw(Canvas canvas) {
      // The rounded clip is built on the first draw and reused afterwards; its corner radius is
      // 22% of the shorter side, so 22 px on a 100 px view.
      if (this.clipPath == null) {
         this.clipPath = new Path();
         float radius = (float)Math.min(this.getWidth(), this.getHeight()) * 22.0F / 100.0F;
         this.clipPath.addRoundRect(0.0F, 0.0F, (float)this.getWidth(), (float)this.getHeight(), radius, radius, Path.Direction.CW);
      }

      // Saved so the clip is undone by the final restore.
      canvas.save();
      canvas.clipPath(this.clipPath);
      super.onDraw(canvas);
      int currentMode = this.mode;
      Paint drawPaint = this.paint;
      if (currentMode == 1) {
         // Analog clock face
         Calendar calendar = Calendar.getInstance();
         drawPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
         int hour = calendar.get(Calendar.HOUR_OF_DAY);
         int minute = calendar.get(Calendar.MINUTE);
         this.paint.setTextAlign(Paint.Align.CENTER);
         canvas.drawColor(Color.parseColor("#1c1c1e"));
         float faceRadius = (float)this.getWidth() * 43.3F / 100.0F;
         int handColor;
         // From hour 6 up to but not including hour 18 the dial is white with black hands;
         // otherwise it is dark gray with white hands.
         if (hour >= 6 && hour < 18) {
            handColor = Color.BLACK;
            this.paint.setColor(Color.WHITE);
            canvas.drawCircle((float)this.getWidth() / 2.0F, (float)this.getWidth() / 2.0F, faceRadius, this.paint);
         } else {
            this.paint.setColor(Color.parseColor("#343436"));
            handColor = Color.WHITE;
            canvas.drawCircle((float)this.getWidth() / 2.0F, (float)this.getWidth() / 2.0F, faceRadius, this.paint);
         }

         this.paint.setColor(handColor);
         // Matched by the restore after the hands; the numeral loop below rotates this saved
         // state.
         canvas.save();
         String label;
         int number;
         Rect bounds;
         Paint textPaint;
         // Numerals use a size of width/9.3 and sit 11.5% of the width below the top edge.
         this.paint.setTextSize((float)this.getWidth() / 9.3F);
         float labelOffset = (float)this.getWidth() * 11.5F / 100.0F;
         number = 1;

         while(true) {
            textPaint = this.paint;
            // After twelve 30° steps the canvas has turned a full 360°, so the hands start from
            // upright.
            if (number >= 13) {
               int savedColor = this.paint.getColor();
               this.paint.setColor(handColor);
               // A 180 px view gives a hand 6.5 px wide, a line about 2.17 px wide and a 1 px
               // shadow.
               float handWidth = (float)this.getWidth() * 6.5F / 180.0F;
               textPaint.setStrokeWidth(handWidth / 3.0F);
               this.paint.setShadowLayer((float)getWidth() / 180.0F, 0.0F, 0.0F, Color.parseColor("#55000000"));
               canvas.save();
               // The minute angle in degrees is the milliseconds elapsed in the hour divided by
               // 10,000: at exactly quarter past, 900,000 / 10,000 = 90°, and a full hour gives
               // 360°.
               float minuteAngle = (float)(minute * 60 + calendar.get(Calendar.SECOND)) * 1000.0F;
               minuteAngle = (minuteAngle + (float)calendar.get(Calendar.MILLISECOND)) / 10000.0F;
               canvas.rotate(minuteAngle, (float)(this.getWidth() / 2), (float)(this.getHeight() / 2));
               canvas.drawLine((float)(this.getWidth() / 2), (float)(this.getWidth() / 2), (float)(this.getWidth() / 2), (float)(this.getWidth() / 2) - (float)this.getWidth() * 5.5F / 100.0F, this.paint);
               float halfHandWidth = handWidth / 2.0F;
               // Minute hand: a rounded bar from 9% of the width down to just above the center,
               // joined to the center by the short line drawn before it.
               this.arcBounds.set((float)(this.getWidth() / 2) - halfHandWidth, (float)(this.getWidth() * 9 / 100), (float)(this.getWidth() / 2) + halfHandWidth, (float)(this.getWidth() / 2) - (float)this.getWidth() * 5.5F / 100.0F);
               canvas.drawRoundRect(this.arcBounds, halfHandWidth, halfHandWidth, this.paint);
               // Hour hand, rotated relative to the minute hand
               canvas.rotate((float)(hour * 60 + minute) / 2.0F - minuteAngle, (float)(this.getWidth() / 2), (float)(this.getHeight() / 2));
               canvas.drawLine((float)(this.getWidth() / 2), (float)(this.getWidth() / 2), (float)(this.getWidth() / 2), (float)(this.getWidth() / 2) - (float)this.getWidth() * 5.5F / 100.0F, this.paint);
               // The rotation before this adds (hour×60+minute)/2 minus the minute angle, leaving
               // the hour hand at half a degree per minute of the day: 15:00 gives 900/2 = 450°,
               // the same as 90°. Its bar starts lower, at 24.3% of the width.
               this.arcBounds.set((float)(this.getWidth() / 2) - halfHandWidth, (float)this.getWidth() * 24.3F / 100.0F, (float)(this.getWidth() / 2) + halfHandWidth, (float)(this.getWidth() / 2) - (float)this.getWidth() * 5.5F / 100.0F);
               canvas.drawRoundRect(this.arcBounds, halfHandWidth, halfHandWidth, this.paint);
               canvas.restore();
               this.paint.setStyle(Paint.Style.FILL);
               // Center cap, 2.2% of the width in radius.
               canvas.drawCircle((float)this.getWidth() / 2.0F, (float)this.getWidth() / 2.0F, (float)this.getWidth() * 2.2F / 100.0F, this.paint);
               this.paint.setColor(Color.parseColor("#fe7f00"));
               this.paint.setStyle(Paint.Style.STROKE);
               canvas.save();
               // The second hand turns 0.006° per millisecond: at 30 s, 30,000 × 3 / 500 = 180°,
               // and 60 s is a full turn.
               canvas.rotate(((float)calendar.get(Calendar.SECOND) * 1000.0F + (float)calendar.get(Calendar.MILLISECOND)) * 3.0F / 500.0F, (float)this.getWidth() / 2.0F, (float)this.getWidth() / 2.0F);
               // The line runs from a short tail below the center (height/20) up to width/10 from
               // the top.
               canvas.drawLine((float)this.getWidth() / 2.0F, (float)this.getHeight() / 2.0F + (float)this.getHeight() / 20.0F, (float)this.getWidth() / 2.0F, (float)this.getWidth() / 10.0F, this.paint);
               canvas.restore();
               this.paint.setStyle(Paint.Style.FILL);
               canvas.drawCircle((float)this.getWidth() / 2.0F, (float)this.getWidth() / 2.0F, (float)this.getWidth() * 1.8F / 100.0F, this.paint);
               // The shadow is cleared and the earlier color restored, so the innermost dot and
               // later draws carry no hand shadow.
               this.paint.clearShadowLayer();
               this.paint.setColor(savedColor);
               canvas.drawCircle((float)this.getWidth() / 2.0F, (float)this.getWidth() / 2.0F, (float)this.getWidth() * 1.0F / 100.0F, this.paint);
               canvas.restore();
               break;
            }

            label = a_2.g(number, "");

            // Each pass adds 30° about the center, so numeral n sits at n×30° from the top. The
            // counter-rotation by -n×30° about the label's own spot keeps the text upright, and
            // the matching rotation after drawing undoes it.
            canvas.rotate(30.0F, (float)this.getWidth() / 2.0F, (float)this.getHeight() / 2.0F);
            bounds = this.textBounds;
            // The measured text height sets both the label's baseline and its pivot.
            textPaint.getTextBounds(label, 0, label.length(), bounds);
            canvas.rotate((float)(number * -30), (float)this.getWidth() / 2.0F, (float)this.textBounds.height() / 2.0F + labelOffset);
            canvas.drawText(label, (float)this.getWidth() / 2.0F, (float)this.textBounds.height() + labelOffset, this.paint);
            canvas.rotate((float)(number * 30), (float)this.getWidth() / 2.0F, (float)this.textBounds.height() / 2.0F + labelOffset);
            ++number;
         }
      } else {
         if (this.mode == 2) {
            // Calendar face: weekday name and day of month
            Calendar calendar = Calendar.getInstance();
            canvas.drawColor(Color.WHITE);
            drawPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            this.paint.setTypeface(Typeface.DEFAULT_BOLD);
            drawPaint = this.paint;
            // The weekday is drawn in bold red at 33/180 of the width, baseline at 26%: a 180 px
            // view gets 33 px text on y 46.8.
            int dayColor = Color.parseColor("#fe3b3a");
            drawPaint.setColor(dayColor);

            Context context = getContext();
            int weekday = calendar.get(Calendar.DAY_OF_WEEK);
            String dayName = LauncherUtils.getWeekdayName(weekday, context);
            drawPaint = this.paint;
            int width = this.getWidth();
            float textSize = (float)width * 33.0F / 180.0F;
            drawPaint.setTextSize(textSize);
            float x = (float)this.getWidth() / 2.0F;
            float y = (float)this.getWidth() * 2.6F / 10.0F;
            canvas.drawText(dayName, x, y, this.paint);
            this.paint.setColor(Color.BLACK);
            drawPaint = this.paint;
            width = this.getWidth();
            // The day of month is drawn in black sans-serif at 60% of the width, baseline at 84%:
            // a 180 px view gets 108 px text on y 151.2.
            textSize = (float)width * 108.0F / 180.0F;
            drawPaint.setTextSize(textSize);
            this.paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, 0));
            x = (float)this.getWidth() / 2.0F;
            y = (float)this.getWidth() * 8.4F / 10.0F;
            canvas.drawText(calendar.get(Calendar.DAY_OF_MONTH) + "", x, y, this.paint);
         }

      }
      // Undoes the clip saved at the start of the draw.
      canvas.restore();
   }
}
