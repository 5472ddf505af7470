/*
 * Reacts to each finished edit of a search or picker field, picked by the kind given at
 * construction. It toggles the field's clear or voice control and hands the new text to that
 * owner's filter or query listener. Only afterTextChanged does work, so the text is read once the
 * edit is in place.
 */
package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ralsarix.ilauncher.lite.R;

import app.search.view.SearchBarView;
import app.ui.SearchBar;
import app.ui.SearchBar2;
import app.worldclock.ContactPickerView;
import app.worldclock.CountryPickerView;

/**
 * Text watcher of the search fields; kind names the owner. 3 library search bar, 4 folder title,
 * 5 country picker, 6 contact picker, 7 search overlay bar.
 */
public final class d3_2 implements TextWatcher {
    public final Object target;
    public final int kind;

    public d3_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        switch (kind) {
            case 3: {
                SearchBar bar = (SearchBar) target;
                // INVISIBLE keeps the button's space, so the bar's layout does not shift when text
                // appears.
                bar.clearButton.setVisibility(text.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                // The listener gets the bar's own getText(), not the raw editable text.
                if (bar.listener != null) bar.listener.onQuery(bar.getText());
                return;
            }
            case 4:
                SearchBar2.updateDeleteVisibility((SearchBar2) target, text);
                return;
            case 5: {
                CountryPickerView picker = (CountryPickerView) target;
                picker.clearButton.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
                // The query reaches the adapter lower-cased, so "FRA" and "fra" filter the same.
                picker.adapter.filter(text.toLowerCase());
                return;
            }
            case 6: {
                ContactPickerView picker = (ContactPickerView) target;
                picker.clearButton.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
                picker.adapter.filter(text.toLowerCase());
                return;
            }
            case 7: {
                SearchBarView bar = (SearchBarView) target;
                // An empty field offers voice input, any text a clear button.
                int icon = text.isEmpty() ? R.drawable.ic_microphone : R.drawable.ic_del;
                // Comparing with micRes means the image is swapped only when the field crosses
                // between empty and non-empty, not on every keystroke.
                if (bar.micRes != icon) {
                    bar.micRes = icon;
                    bar.imgCancel.setImageResource(icon);
                }
                // Clearing the field drops the app suggestion.
                if (text.isEmpty()) bar.setAppSuggest(null);
                if (bar.searchResultListener != null) bar.searchResultListener.onQuery(text);
                return;
            }
            default:
                return;
        }
    }
}
