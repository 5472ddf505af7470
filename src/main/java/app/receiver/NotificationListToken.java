package app.receiver;

import com.ralsarix.ilauncher.lite.item.ItemCountNotification;

import java.util.ArrayList;

/**
 * The receiver passes this class's b to Gson when decoding a list of counts.
 */
class NotificationListToken extends b8.a_2<ArrayList<ItemCountNotification>> {
}
