package app.home.list;

import android.view.View;

import com.ralsarix.ilauncher.lite.item.ItemAppSave;

/**
 * Told when an app in a list is picked; refresh re-reads the list it shows.
 */
public interface OnAppSelectListener {
    void onAppSelected(View view, ItemAppSave itemAppSave);

    default void refresh() {
    }
}
