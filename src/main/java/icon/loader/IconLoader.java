/*
 * Reads the asset icon.json into a string and parses it with Gson into a list of ItemData. It then
 * joins every item's icons into one list and sends that list to the given handler as a Message
 * with what set to 1.
 */
package icon.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.ralsarix.ilauncher.lite.utils.icon.item.ItemData;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Loads icon data from an asset JSON file and posts it to a handler.
 */
public abstract class IconLoader {

    public static void loadIcons(Context context, Handler handler) {
        String json = "";
        try {
            InputStream inputStream = context.getAssets().open("icon.json");
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer);
        } catch (IOException e) {
        }
        // If the asset cannot be opened or read, json stays empty and no message is sent; the same
        // happens when Gson returns null.
        if (!json.isEmpty()) {
            ArrayList<ItemData> list = (new Gson()).fromJson(json, (new IconListTypeToken()).type);
            if (list != null) {
                ArrayList<Object> iconList = new ArrayList<>();
                for (ItemData item : list) {
                    // Icons are joined in list order; for example, two items with 3 and 2 icons
                    // give one 5-element list.
                    iconList.addAll(item.icons);
                }
                Message message = new Message();
                message.what = 1;
                message.obj = iconList;
                handler.sendMessage(message);
            }
        }
    }
}
