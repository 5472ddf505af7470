package app.datepicker;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Settings a month list is drawn from: the covered range, the first day of the week (-1 for the
 * locale's), the locale and time zone, and the selected day.
 */
public abstract class ThemeSelectionListener implements CalendarBase {
    public CalendarRange range;
    public int firstDay = -1;
    public Locale locale = Locale.getDefault();

    public abstract TimeZone getTimeZone();

    public abstract DateSelection getSelection();

    public abstract int getStartYear();
}
