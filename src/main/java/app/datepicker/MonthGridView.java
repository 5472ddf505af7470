/*
 * Renders a month grid straight onto the canvas. Each day number is centred in a cell placed by
 * the weekday offset of the 1st. The selected day is drawn in white over a filled circle, and
 * today, when it falls in this month, takes the circle's colour.
 */
package app.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Draws the days of its month in week rows; the selected day is circled, today is coloured.
 */
public final class MonthGridView extends MonthView {
    public PagerHost listener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MonthGridView(Context context, CalendarBase controller) {
        super(context, controller);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnDayClickListener(PagerHost listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until the adapter has set a row count, which also keeps the cell height
        // from dividing by zero.
        if (numRows == 0) {
            return;
        }
        float cellWidth = getWidth() / (float) numDays;
        float cellHeight = getHeight() / (float) numRows;
        paint.setTextSize(cellHeight / 3f);
        // Empty cells before the 1st, e.g. 2 for a Tuesday 1st in a Sunday-first week.
        int offset = (dayOfWeekStart - weekStart + numDays) % numDays;
        for (int day = 1; day <= numCells; day++) {
            // Cell index counts from the grid's top-left; e.g. offset 2 and day 10 give cell 11,
            // which is column 4 of row 1.
            int cell = offset + day - 1;
            float x = (cell % numDays + 0.5f) * cellWidth;
            float y = (cell / numDays + 0.5f) * cellHeight;
            if (day == selectedDay) {
                paint.setColor(Color.parseColor("#FF5722"));
                canvas.drawCircle(x, y, Math.min(cellWidth, cellHeight) / 2.5f, paint);
                paint.setColor(Color.WHITE);
            } else {
                paint.setColor(hasToday && day == today ? Color.parseColor("#FF5722") : Color.BLACK);
            }
            canvas.drawText(String.valueOf(day), x, y - (paint.descent() + paint.ascent()) / 2f, paint);
        }
    }
}
