package app.datepicker;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

/**
 * Receives the date picked in a DateDialog (month zero-based).
 */
public interface DateSelectedListener extends DatePickerDialog.OnDateSetListener {
}
