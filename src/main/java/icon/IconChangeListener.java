package icon;

import com.ralsarix.ilauncher.lite.item.ItemHome;

/**
 * Told when the icon of an app on the home screen has been changed.
 */
public interface IconChangeListener {
    void sendIconChange(ItemHome item);
}
