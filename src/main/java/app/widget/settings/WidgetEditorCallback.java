/*
 * Receives results from the rename dialog, the date picker and a time picker opened from the
 * widget editor, and writes them into the item held by the WidgetConfigView's timePicker object.
 * Text and time go to the countdown part of the widget when it is present, otherwise to the
 * day-counter part. Dates are handed to WidgetConfigView.applyDate. After each text or time write,
 * v() is called on that timePicker object.
 */
package app.widget.settings;

import android.widget.Toast;

import app.datepicker.DateSelectedListener;
import app.dialog.RenameCallback;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import com.google.android.gms.internal.measurement.l4_2;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemMyWidget;
import com.ralsarix.ilauncher.lite.item.widget.ItemWidgetCountdown;
import com.ralsarix.ilauncher.lite.item.widget.ItemWidgetDayCounter;

import java.util.Calendar;

public final class WidgetEditorCallback implements DateSelectedListener, RenameCallback, TimePickerDialog.OnTimeSetListener {

    public final WidgetConfigView fragment;

    public WidgetEditorCallback(WidgetConfigView fragment, int index) {
        this.fragment = fragment;
    }

    @Override
    public final void onRename(String content) {
        WidgetConfigView fragment = this.fragment;
        // Text longer than 23 characters is cut to its first 23; for example, a 30-character name
        // keeps characters 0 to 22.
        if (content.length() > 23) {
            content = content.substring(0, 23);
        }
        l4_2 editor = fragment.timePicker;
        ItemMyWidget itemMyWidget = ((ItemHome) editor.a).itemMyWidget;
        ItemWidgetCountdown itemWidgetCountdown = itemMyWidget.itemWidgetCountdown;
        // A widget with both kinds gets the text only in its countdown. A widget with neither is
        // left unchanged, but v() still runs.
        if (itemWidgetCountdown != null) {
            itemWidgetCountdown.content = content;
        } else {
            ItemWidgetDayCounter itemWidgetDayCounter = itemMyWidget.itemWidgetDayCounter;
            if (itemWidgetDayCounter != null) {
                itemWidgetDayCounter.content = content;
            }
        }
        editor.v();
    }

    /**
     * A date picked in the countdown or day-counter DateDialog becomes the widget's day.
     */
    @Override
    public final void onDateSet(DatePickerDialog view, int year, int month, int day) {
        WidgetConfigView.applyDate(this.fragment, year, month, day);
    }

    @Override
    public final void onTimeSet(TimePickerDialog view, int hour, int minute, int second) {
        // Hour, minute and second come straight from the picker.
        setTimeOfDay(hour, minute, second);
    }

    public final void setTimeOfDay(int hour, int minute, int second) {
        WidgetConfigView fragment = this.fragment;
        Calendar instance = Calendar.getInstance();
        // The base time defaults to now. It is replaced by the countdown's stored time, or else by
        // the day counter's.
        long currentTimeMillis = System.currentTimeMillis();
        ItemMyWidget itemMyWidget = ((ItemHome) fragment.timePicker.a).itemMyWidget;
        ItemWidgetCountdown itemWidgetCountdown = itemMyWidget.itemWidgetCountdown;
        if (itemWidgetCountdown != null) {
            currentTimeMillis = itemWidgetCountdown.time;
        } else {
            ItemWidgetDayCounter itemWidgetDayCounter = itemMyWidget.itemWidgetDayCounter;
            if (itemWidgetDayCounter != null) {
                currentTimeMillis = itemWidgetDayCounter.time;
            }
        }
        instance.setTimeInMillis(currentTimeMillis);
        // Fields 11, 12 and 13 are Calendar.HOUR_OF_DAY, MINUTE and SECOND, so the date and
        // milliseconds of the base time are kept. Example: a base of some day at 09:00:00 with the
        // values 18, 30, 15 becomes that day at 18:30:15.
        instance.set(11, hour);
        instance.set(12, minute);
        instance.set(13, second);
        // The new millisecond time is passed to u(). A short Toast with the done string follows,
        // and v() is called last.
        fragment.timePicker.u(instance.getTimeInMillis());
        Toast.makeText(fragment.getContext(), fragment.getContext().getString(R.string.done), 0).show();
        fragment.timePicker.v();
    }
}
