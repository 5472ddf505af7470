package app.search.action;

import android.view.View;

import com.ralsarix.ilauncher.lite.item.ItemAppSave;

/**
 * What the search results ask of the home screen: open an app, run a settings action, search the
 * web and send a message.
 */
public interface ActionListener {
    void openApp(View view, ItemAppSave item);

    void startAction(String action);

    void search(int engine, String text);

    void sendSms(String number);
}
