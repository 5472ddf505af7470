package app.ui;

/**
 * Click result of a contact avatar (PhoneIdView.setPhoneClickResult).
 */
public interface PhoneClickResult {
}
