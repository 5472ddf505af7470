package inputfield;

import android.widget.EditText;

/**
 * Show/hide end icon of a password field; its click (c_2 kind 6) swaps the masking of
 * passwordView and then lets the icon update itself.
 */
public abstract class PasswordToggle {
    public EditText passwordView;

    public abstract void updateState();
}
