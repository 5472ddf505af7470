package app.search.listener;

import com.ralsarix.ilauncher.lite.item.ItemPhone;

/**
 * Receives the phone number row tapped in the number chooser.
 */
public interface ItemClickListener {
    void onClickPhone(ItemPhone item);
}
