/*
 * Lets the user replace the icon of a home item. It hosts a ChangeIconLayout in mode 0, shows a
 * loading dialog and asks HomeManager to load apps through a ChangeIconCallback. On a successful
 * result for request code 69, it replaces the selected item's icon path with internalMessage,
 * refreshes the adapter and broadcasts the item as JSON. internalMessage must hold the new path,
 * and layout.host the selected item, before that result arrives.
 */
package com.ralsarix.ilauncher.lite.activity.icon;

import app.adapter.MultiTypeAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import ui.theme2.ThemedActivity;

import com.google.gson.Gson;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.item.ItemAppSave;
import com.ralsarix.ilauncher.lite.item.ItemHome;

import dialog.LoadingDialog;

import app.home.HomeManager;
import app.home.LauncherUtils;

import app.download.ui.ChangeIconCallback;
import app.download.ui.ChangeIconLayout;
import icon.IconChangeListener;

import java.util.ArrayList;

public class ActivityChangeIcon extends ThemedActivity implements IconChangeListener {

    public RelativeLayout mainLayout;
    public ChangeIconLayout contentLayout;
    public ActivityResultLauncher mGetContent;
    public ArrayList items;

    public HomeManager loader;
    /**
     * Path of the new icon file, read in onActivityResult as the replacement for the selected
     * item's icon.
     */
    public String internalMessage;
    public LoadingDialog dialog;

    public ActivityChangeIcon() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainLayout = new RelativeLayout(this);
        contentLayout = new ChangeIconLayout(this, 0);
        // -1, -1 means MATCH_PARENT for both width and height.
        mainLayout.addView(contentLayout, -1, -1);

        setContentView(mainLayout);


        dialog = new LoadingDialog(this);
        loader = new HomeManager(this);
        items = new ArrayList<>();
        dialog.show(R.string.loading);
        loader.loadApplications(new ChangeIconCallback(this));
        // Result launchers must be registered before the activity starts, so this is done in
        // onCreate.
        mGetContent = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ChangeIconCallback(this));
    }

    @Override
    public final void sendIconChange(ItemHome item) {
        // Sends the edited item to listeners of this action, with the extra mykeyweather set to 1
        // and the whole item serialized by Gson under action_data.
        Intent intent = new Intent("com.ralsarix.ilauncher.lite.setting_change");
        intent.putExtra("mykeyweather", 1);
        intent.putExtra("action_data", new Gson().toJson(item));
        sendBroadcast(intent);
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if (resultCode == RESULT_OK) {
            if (data == null)
                return;
            // Only request code 69 is handled; any other code does nothing.
            switch (requestCode) {
                case 69:
                    // Replace the old icon file of the selected item with the new one
                    ChangeIconLayout layout = contentLayout;
                    String pathIcon = internalMessage;
                    ItemAppSave itemAppSave = ((ItemHome) layout.host).itemAppSave;
                    // Animation is turned off for the item's icon.
                    itemAppSave.iconAnim = 0;
                    // The old path is read here before the next lines overwrite it with the new
                    // one.
                    LauncherUtils.runAsync(itemAppSave.pathIcon);
                    ItemHome item = (ItemHome) layout.host;
                    item.itemAppSave.pathIcon = pathIcon;
                    ((MultiTypeAdapter) layout.darkOption).notifyHomeChanged(item);
                    // The listener stored in the layout's iconSizeBar field is cast to this
                    // activity type and then notified with the updated item.
                    IconChangeListener listener = (IconChangeListener) layout.iconSizeBar;
                    ((ActivityChangeIcon) listener).sendIconChange((ItemHome) layout.host);
                    break;
            }
        }
    }

}
