package inputfield;

import android.widget.EditText;

/**
 * Clear-text end icon of a text field; its click (c_2 kind 4) empties input and then lets the
 * icon update itself.
 */
public abstract class ClearableInput {
    public EditText input;

    public abstract void updateState();
}
