/*
 * A base activity that styles the system bars and layout flags from the saved theme before a
 * subclass builds its content. The variant passed to the constructor selects one of two styles,
 * and the loaded settings are kept in a field that subclasses can read once onCreate has run.
 */
package ui.theme2;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.item.ItemSetting;

import app.home.PrefsHelper;

public abstract class ThemedActivity extends AppCompatActivity {
    public final int variant;
    /**
     * Null until onCreate runs; both branches fill it from PrefsHelper.getAppSetting.
     */
    public ItemSetting settings;

    public ThemedActivity(int variant) {
        this.variant = variant;
    }

    // Variant 0 paints opaque themed system bars; any other variant draws the
    // content behind a transparent status bar.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        switch (variant) {
            case 0:
                super.onCreate(savedInstanceState);
                Window win = getWindow();
                // Drawing system bar backgrounds and clearing translucent status are what let the
                // status bar color set below take effect.
                win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                settings = PrefsHelper.getAppSetting(this);
                // The dark theme only colors the bars and never calls setSystemUiVisibility, so
                // the decor view's flags are left as they were.
                if (!settings.themeLight) {
                    win.setStatusBarColor(getResources().getColor(R.color.color_bg_main_dark));
                    win.setNavigationBarColor(getResources().getColor(R.color.color_bg_main_dark));
                }
                else {
                    win.setStatusBarColor(getResources().getColor(R.color.color_bg_main));
                    win.setNavigationBarColor(getResources().getColor(R.color.color_bg_main));
                    // The light theme asks for dark bar icons. The light status bar flag exists
                    // only from API 23 and the light navigation flag only from API 26, so on older
                    // devices uiFlags stays 0.
                    int uiFlags = 0;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        uiFlags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        uiFlags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                    }
                    win.getDecorView().setSystemUiVisibility(uiFlags);
                }
                break;
            default:
                super.onCreate(savedInstanceState);
                Window window = getWindow();
                // The navigation bar is set white here and then set again from the theme below.
                // The transparent status bar lets the content show through.
                window.setNavigationBarColor(Color.WHITE);
                window.setStatusBarColor(Color.TRANSPARENT);
                settings = PrefsHelper.getAppSetting(this);
                int flag;
                if (settings.themeLight) {
                    window.setNavigationBarColor(Color.WHITE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lays the content out behind the
                        // status bar; from API 26 the light navigation flag is added so the white
                        // bar gets dark buttons.
                        flag = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                    } else {
                        flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                    }
                } else {
                    // The dark theme uses a black navigation bar and keeps the light-icon flag
                    // off.
                    window.setNavigationBarColor(Color.BLACK);
                    flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                }
                window.getDecorView().setSystemUiVisibility(flag);
                break;
        }
    }
}
