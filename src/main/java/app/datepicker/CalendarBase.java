package app.datepicker;

/**
 * Source of a month list: a ThemeSelectionListener gives its range, selection and week layout.
 */
public interface CalendarBase {
}
