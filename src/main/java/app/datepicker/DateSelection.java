/*
 * Splits an instant into year, zero-based month and day of month as seen in the given time zone,
 * so the same millis can give different days in different zones.
 */
package app.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * A day as year, zero-based month and day of month.
 */
public final class DateSelection {
    public final int year;
    public final int month;
    public final int day;

    public DateSelection(long timeInMillis, TimeZone timeZone) {
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTimeInMillis(timeInMillis);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }
}
