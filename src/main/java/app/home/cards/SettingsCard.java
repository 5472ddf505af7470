/*
 * Builds a settings card for the home screen. The constructor fills a catalog of Android settings
 * intent action strings, adding newer actions only when the running SDK level is high enough. It
 * then stacks three clickable setting rows into the section's content area and starts with that
 * content hidden. A tap on any row goes through onClick, which reads the row's action and hands it
 * to the listener, so listener must be assigned before a row is tapped.
 */
package app.home.cards;

import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.item.ItemSearchSetting;

import java.util.ArrayList;

import app.search.action.ActionListener;
import app.receiver.HomeActions;
import app.search.view.SearchSettingView;

/**
 * The card is its own click listener for every row, so a single onClick serves all three rows.
 */
public final class SettingsCard extends Section implements View.OnClickListener {

    /**
     * Exactly three row views, created in the constructor; only rows[0] has its divider view
     * hidden.
     */
    public final SearchSettingView[] rows;
    /**
     * Assigned from outside after construction. onClick casts it to HomeActions, so the stored
     * object must be a HomeActions and must not be null by the time a row is tapped.
     */
    public ActionListener listener;
    /**
     * One entry per intent action string, built once in the constructor; this class only fills the
     * list and never reads it back.
     */
    public final ArrayList<ItemSearchSetting> items = new ArrayList<>();


    public SettingsCard(LinearLayout parent) {
        super(parent, true, R.string.setting);
        // The 41 actions from here through HOME_SETTINGS are added on every SDK level; each block
        // below appends more only when Build.VERSION.SDK_INT reaches that block's level.
        items.add(new ItemSearchSetting("android.settings.APN_SETTINGS"));
        items.add(new ItemSearchSetting("android.settings.LOCATION_SOURCE_SETTINGS"));
        items.add(new ItemSearchSetting("android.settings.WIRELESS_SETTINGS"));
        items.add(new ItemSearchSetting("android.settings.AIRPLANE_MODE_SETTINGS"));
        items.add(new ItemSearchSetting("android.settings.ACCESSIBILITY_SETTINGS"));
        items.add(new ItemSearchSetting("android.settings.USAGE_ACCESS_SETTINGS"));
        items.add(new ItemSearchSetting("android.settings.SECURITY_SETTINGS"));
        items.add(new ItemSearchSetting("android.settings.PRIVACY_SETTINGS"));
        items.add(new ItemSearchSetting("android.settings.WIFI_SETTINGS"));
        items.add(new ItemSearchSetting("android.settings.WIFI_IP_SETTINGS"));
        items.add(new ItemSearchSetting("android.settings.BLUETOOTH_SETTINGS"));
        items.add(new ItemSearchSetting("android.settings.CAST_SETTINGS"));
        items.add(new ItemSearchSetting("android.settings.DATE_SETTINGS"));
        items.add(new ItemSearchSetting("android.settings.SOUND_SETTINGS"));
        items.add(new ItemSearchSetting("android.settings.DISPLAY_SETTINGS"));
        items.add(new ItemSearchSetting("android.settings.LOCALE_SETTINGS"));
        items.add(new ItemSearchSetting("android.settings.VOICE_INPUT_SETTINGS"));
        items.add(new ItemSearchSetting("android.settings.INPUT_METHOD_SETTINGS"));
        items.add(new ItemSearchSetting("android.settings.INPUT_METHOD_SUBTYPE_SETTINGS"));
        items.add(new ItemSearchSetting("android.settings.USER_DICTIONARY_SETTINGS"));
        items.add(new ItemSearchSetting("android.settings.APPLICATION_SETTINGS"));
        items.add(new ItemSearchSetting("android.settings.APPLICATION_DEVELOPMENT_SETTINGS"));
        items.add(new ItemSearchSetting("android.settings.QUICK_LAUNCH_SETTINGS"));
        items.add(new ItemSearchSetting("android.settings.MANAGE_APPLICATIONS_SETTINGS"));
        items.add(new ItemSearchSetting("android.settings.MANAGE_ALL_APPLICATIONS_SETTINGS"));
        items.add(new ItemSearchSetting("android.settings.APPLICATION_DETAILS_SETTINGS"));
        items.add(new ItemSearchSetting("android.settings.SYNC_SETTINGS"));
        items.add(new ItemSearchSetting("android.settings.ADD_ACCOUNT_SETTINGS"));
        items.add(new ItemSearchSetting("android.settings.NETWORK_OPERATOR_SETTINGS"));
        items.add(new ItemSearchSetting("android.settings.DATA_ROAMING_SETTINGS"));
        items.add(new ItemSearchSetting("android.settings.INTERNAL_STORAGE_SETTINGS"));
        items.add(new ItemSearchSetting("android.settings.MEMORY_CARD_SETTINGS"));
        items.add(new ItemSearchSetting("android.search.action.SEARCH_SETTINGS"));
        items.add(new ItemSearchSetting("android.settings.DEVICE_INFO_SETTINGS"));
        items.add(new ItemSearchSetting("android.settings.NFC_SETTINGS"));
        items.add(new ItemSearchSetting("android.settings.NFC_PAYMENT_SETTINGS"));
        items.add(new ItemSearchSetting("android.settings.DREAM_SETTINGS"));
        items.add(new ItemSearchSetting("android.settings.CAPTIONING_SETTINGS"));
        items.add(new ItemSearchSetting("android.settings.ACTION_PRINT_SETTINGS"));
        items.add(new ItemSearchSetting("android.settings.SHOW_REGULATORY_INFO"));
        items.add(new ItemSearchSetting("android.settings.HOME_SETTINGS"));
        // Each version block appends to the end, so list order follows block order rather than API
        // level: the LOLLIPOP_MR1 pair lands last even though it is the oldest level. On API 33 or
        // higher every block runs, giving 41+5+4+5+5+1+4+3+3+2 = 73 entries; on API 22 only the
        // base 41 plus that last pair, so 43.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            items.add(new ItemSearchSetting("android.settings.action.MANAGE_OVERLAY_PERMISSION"));
            items.add(new ItemSearchSetting("android.settings.action.MANAGE_WRITE_SETTINGS"));
            items.add(new ItemSearchSetting("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS"));
            items.add(new ItemSearchSetting("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS"));
            items.add(new ItemSearchSetting("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS"));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            items.add(new ItemSearchSetting("android.settings.MANAGE_UNKNOWN_APP_SOURCES"));
            items.add(new ItemSearchSetting("android.settings.NIGHT_DISPLAY_SETTINGS"));
            items.add(new ItemSearchSetting("android.settings.ZEN_MODE_PRIORITY_SETTINGS"));
            items.add(new ItemSearchSetting("android.settings.APP_NOTIFICATION_SETTINGS"));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            items.add(new ItemSearchSetting("android.settings.REQUEST_SCHEDULE_EXACT_ALARM"));
            items.add(new ItemSearchSetting("android.settings.REQUEST_MANAGE_MEDIA"));
            items.add(new ItemSearchSetting("android.settings.APP_OPEN_BY_DEFAULT_SETTINGS"));
            items.add(new ItemSearchSetting("android.settings.AUTO_ROTATE_SETTINGS"));
            items.add(new ItemSearchSetting("android.settings.MANAGE_ALL_SIM_PROFILES_SETTINGS"));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            items.add(new ItemSearchSetting("android.settings.VPN_SETTINGS"));
            items.add(new ItemSearchSetting("android.settings.HARD_KEYBOARD_SETTINGS"));
            items.add(new ItemSearchSetting("android.settings.MANAGE_DEFAULT_APPS_SETTINGS"));
            items.add(new ItemSearchSetting("android.settings.VR_LISTENER_SETTINGS"));
            items.add(new ItemSearchSetting("android.settings.WEBVIEW_SETTINGS"));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            items.add(new ItemSearchSetting("android.settings.FINGERPRINT_ENROLL"));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            items.add(new ItemSearchSetting("android.settings.APP_SEARCH_SETTINGS"));
            items.add(new ItemSearchSetting("android.settings.action.APP_USAGE_SETTINGS"));
            items.add(new ItemSearchSetting("android.settings.NOTIFICATION_ASSISTANT_SETTINGS"));
            items.add(new ItemSearchSetting("android.settings.APP_NOTIFICATION_BUBBLE_SETTINGS"));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            items.add(new ItemSearchSetting("android.settings.BIOMETRIC_ENROLL"));
            items.add(new ItemSearchSetting("android.settings.ACTION_CONDITION_PROVIDER_SETTINGS"));
            items.add(new ItemSearchSetting("android.settings.SHOW_WORK_POLICY_INFO"));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            items.add(new ItemSearchSetting("android.settings.APP_LOCALE_SETTINGS"));
            items.add(new ItemSearchSetting("android.settings.ALL_APPS_NOTIFICATION_SETTINGS"));
            items.add(new ItemSearchSetting("android.settings.MANAGE_SUPERVISOR_RESTRICTED_SETTING"));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            items.add(new ItemSearchSetting("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
            items.add(new ItemSearchSetting("android.settings.BATTERY_SAVER_SETTINGS"));
        }

        rows = new SearchSettingView[3];
        for (int j = 0; j < 3; j++) {
            rows[j] = new SearchSettingView(parent.getContext());
            // Every row shares this card as listener; onClick tells the rows apart only by the
            // view passed in.
            rows[j].setOnClickListener(this);
            // -1 is MATCH_PARENT for the width, and the height scales with the inherited section
            // width, e.g. width 1080 gives (int)(1080 * 21.5 / 100) = (int) 232.2 = 232 pixels.
            content.addView(rows[j], -1, (int) (width * 21.5f / 100f));
        }
        // Rows 1 and 2 keep their divider views; only the first row loses it.
        rows[0].div.setVisibility(View.GONE);
        // The rows stay hidden until setContentVisible(true) is called on this card.
        setContentVisible(false);
    }

    /**
     * The cast to SearchSettingView holds because the rows are the only views this class registers
     * with this listener; the row's action is passed straight to HomeActions.startAction.
     */
    @Override
    public void onClick(View view) {
        ((HomeActions) listener).startAction(((SearchSettingView) view).getAction());
    }
}
