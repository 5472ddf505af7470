package app.datepicker;

/**
 * The adapter a MonthGridView reports to.
 */
public interface PagerHost {
}
