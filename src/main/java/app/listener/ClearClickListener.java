/*
 * Empties the text field of the search view it was built for when the clear button is tapped.
 */
package app.listener;

import android.view.View;

import app.ui.SearchBar;
import app.worldclock.ContactPickerView;
import app.worldclock.CountryPickerView;

/**
 * Clear button of a search field: kind 4 SearchBar, 5 CountryPickerView, 6 ContactPickerView.
 */
public final class ClearClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public ClearClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 4 or 5 goes to the ContactPickerView branch.
        switch (kind) {
            case 4:
                ((SearchBar) target).searchInput.setText("");
                break;
            case 5:
                ((CountryPickerView) target).searchField.setText("");
                break;
            default:
                ((ContactPickerView) target).searchField.setText("");
                break;
        }
    }
}
