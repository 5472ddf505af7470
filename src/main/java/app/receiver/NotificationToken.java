package app.receiver;

import com.ralsarix.ilauncher.lite.item.ItemCountNotification;

/**
 * The receiver passes this class's b to Gson when decoding one count.
 */
class NotificationToken extends b8.a_2<ItemCountNotification> {
}
