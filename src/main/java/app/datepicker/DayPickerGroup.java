package app.datepicker;

/**
 * The day pages of a shown DateDialog; refreshing them applies the dialog's current limits.
 */
public final class DayPickerGroup {
    public final DateDialog pagerView;

    public DayPickerGroup(DateDialog pagerView) {
        this.pagerView = pagerView;
    }
}
