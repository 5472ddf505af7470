package picker;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

/**
 * Material time picker; onTimeSelected takes the time the dial settled on.
 */
public class PickerDialog extends TimePickerDialog {

    public void onTimeSelected(Timepoint time) {
        onValueSelected(time);
    }
}
