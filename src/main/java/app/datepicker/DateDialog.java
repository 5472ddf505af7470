package app.datepicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

/**
 * Material date picker. Limits and colours are set on the public fields, then showDialog applies
 * them; OK hands the picked date to the listener, Cancel changes nothing.
 */
public class DateDialog extends DatePickerDialog {
    public final DateLimiter dateLimiter = new DateLimiter();
    /**
     * Set once the dialog's views exist.
     */
    public DayPickerGroup dayPicker;
    public Integer accentColor;
    public Integer okColor;
    public Integer cancelColor;

    public static DateDialog newInstance(DateSelectedListener listener, Calendar date) {
        DateDialog dialog = new DateDialog();
        dialog.initialize(listener, date);
        return dialog;
    }

    /**
     * Applies dateLimiter; a shown dialog redraws its days.
     */
    public void refresh() {
        if (dateLimiter.minDate != null) {
            setMinDate(dateLimiter.minDate);
        }
        if (dateLimiter.maxDate != null) {
            setMaxDate(dateLimiter.maxDate);
        }
    }

    public void showDialog(FragmentManager manager, String tag) {
        refresh();
        if (accentColor != null) {
            setAccentColor(accentColor);
        }
        if (okColor != null) {
            setOkColor(okColor);
        }
        if (cancelColor != null) {
            setCancelColor(cancelColor);
        }
        show(manager, tag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        dayPicker = new DayPickerGroup(this);
        return view;
    }
}
