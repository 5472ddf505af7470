package app.receiver;

import com.ralsarix.ilauncher.lite.item.ItemCountNotification;

/**
 * The receiver passes this class's type to Gson when decoding one count.
 */
class NotificationToken extends typetoken.TypeToken<ItemCountNotification> {
}
