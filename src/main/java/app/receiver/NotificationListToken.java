package app.receiver;

import com.ralsarix.ilauncher.lite.item.ItemCountNotification;

import java.util.ArrayList;

/**
 * The receiver passes this class's type to Gson when decoding a list of counts.
 */
class NotificationListToken extends typetoken.TypeToken<ArrayList<ItemCountNotification>> {
}
