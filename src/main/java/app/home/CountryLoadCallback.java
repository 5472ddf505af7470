package app.home;

import android.os.Handler;
import android.os.Message;

import com.ralsarix.ilauncher.lite.item.ItemTimeShow;

import java.util.ArrayList;

import app.worldclock.CountryPickerView;

/**
 * Delivers the loaded country list to the picker on the picker's thread. Kind 1: the cities are
 * added to the adapter and listed for the text in the search field.
 */
public final class CountryLoadCallback implements Handler.Callback {
    public final int kind;
    public final CountryPickerView picker;
    public final ArrayList<ItemTimeShow> countries;

    public CountryLoadCallback(int kind, CountryPickerView picker, ArrayList<ItemTimeShow> countries) {
        this.kind = kind;
        this.picker = picker;
        this.countries = countries;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (kind) {
            case 1:
                ArrayList<ItemTimeShow> items = (ArrayList<ItemTimeShow>) picker.adapter.items;
                items.clear();
                items.addAll(countries);
                picker.adapter.filter(picker.searchField.getText().toString().toLowerCase());
                return true;
            default:
                return false;
        }
    }
}
