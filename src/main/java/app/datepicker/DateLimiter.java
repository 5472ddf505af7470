package app.datepicker;

import java.util.Calendar;

/**
 * Earliest and latest pickable day of a DateDialog; null leaves that side open.
 */
public final class DateLimiter implements CalendarRange {
    public Calendar minDate;
    public Calendar maxDate;

    @Override
    public Calendar getStart() {
        return minDate;
    }

    @Override
    public Calendar getEnd() {
        return maxDate;
    }
}
