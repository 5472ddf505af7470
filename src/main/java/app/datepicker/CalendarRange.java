package app.datepicker;

import java.util.Calendar;

/**
 * First and last day a month list covers.
 */
public interface CalendarRange {
    Calendar getStart();

    Calendar getEnd();
}
