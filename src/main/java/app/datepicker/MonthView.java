package app.datepicker;

import android.content.Context;
import android.view.View;

import java.util.Calendar;

/**
 * One month, set up by the adapter: month and year, weekday of the 1st, week start (Calendar
 * day numbers), days in the month, rows needed, the selected day and today (-1 for none).
 */
public abstract class MonthView extends View {
    public final CalendarBase controller;
    public final Calendar calendar = Calendar.getInstance();
    public int month;
    public int year;
    public int selectedDay = -1;
    public boolean hasToday;
    public int today = -1;
    public int dayOfWeekStart;
    public int weekStart = Calendar.SUNDAY;
    public int numDays = 7;
    public int numCells;
    public int numRows;

    public MonthView(Context context, CalendarBase controller) {
        super(context);
        this.controller = controller;
    }
}
