/*
 * Places a countdown widget on page 0 and opens its editor through HomeActions. It then drives the
 * date dialog and the time dialog that follows it. It checks that Cancel leaves the countdown time
 * unchanged and that a picked date and time reach the widget once the edit bar is tapped. pick
 * taps the editor's timer icon and finds the DateDialog by its fragment tag.
 */
package app.widget.settings;

import static org.junit.Assert.assertEquals;

import com.ralsarix.ilauncher.lite.Home;
import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.item.ItemAppSave;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemMyWidget;
import com.ralsarix.ilauncher.lite.item.widget.ItemWidgetCountdown;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import app.datepicker.DateDialog;
import app.receiver.HomeActions;
import picker.PickerDialog;

/** The countdown widget's date and time: picked in the editor's date then time dialog, kept on the widget. */
@RunWith(RobolectricTestRunner.class)
public class DatePickerTest {
    /**
     * Each call opens a new date dialog; the test calls it once to cancel and once to pick.
     */
    static DateDialog pick(MainActivity home) {
        home.widgetConfigView.timerIcon.performClick();
        Home.idle(300);
        return (DateDialog) home.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
    }

    @Test
    public void pickedDateGoesOnTheCountdown() {
        MainActivity home = Home.open();
        ItemHome widget = new ItemHome();
        widget.type = 4;
        widget.spanX = 2;
        widget.spanY = 2;
        widget.itemAppSave = new ItemAppSave("Countdown");
        widget.itemMyWidget = new ItemMyWidget();
        widget.itemMyWidget.type = 2;
        widget.itemMyWidget.itemWidgetCountdown = new ItemWidgetCountdown();
        home.homePager.setCurrentItem(0, false);
        Home.idle(200);
        home.placeHomeItem(widget);
        home.menuHome = widget;
        new HomeActions(home, 1).editWidget(widget);
        Home.idle(500);
        // Cancel changes nothing
        long before = home.widgetConfigView.item.itemMyWidget.itemWidgetCountdown.time;
        pick(home).getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_cancel).performClick();
        Home.idle(400);
        // The time read from the editor's item must be unchanged after Cancel.
        assertEquals(before, home.widgetConfigView.item.itemMyWidget.itemWidgetCountdown.time);
        DateDialog dialog = pick(home);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        // The earliest date offered must be tomorrow; only the day of year is compared.
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), dialog.getMinDate().get(Calendar.DAY_OF_YEAR));
        // March 14 of next year is always later than tomorrow, so it is a valid choice.
        int year = tomorrow.get(Calendar.YEAR) + 1;
        // Calendar.MARCH is 2 because months are zero-based, which is why the expected string
        // reads "-2-14".
        dialog.onDayOfMonthSelected(year, Calendar.MARCH, 14);
        dialog.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        Home.idle(400);
        PickerDialog time = (PickerDialog) home.getSupportFragmentManager().findFragmentByTag("Timepickerdialog");
        ((RadialPickerLayout) time.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_time_picker)).setTime(new Timepoint(18, 30));
        // Confirming the time closes the second step; the "done" toast below confirms it.
        time.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        Home.idle(200);
        assertEquals(home.getString(R.string.done), ShadowToast.getTextOfLatestToast());
        // The assertion reads the placed widget object only after the edit bar is tapped.
        home.widgetConfigView.editBar.performClick();
        Calendar picked = Calendar.getInstance();
        picked.setTimeInMillis(widget.itemMyWidget.itemWidgetCountdown.time);
        // HOUR_OF_DAY is the 24-hour field, so 18:30 is checked as picked.
        assertEquals(year + "-2-14 18:30", picked.get(Calendar.YEAR) + "-" + picked.get(Calendar.MONTH) + "-" + picked.get(Calendar.DAY_OF_MONTH)
                + " " + picked.get(Calendar.HOUR_OF_DAY) + ":" + picked.get(Calendar.MINUTE));
    }
}
