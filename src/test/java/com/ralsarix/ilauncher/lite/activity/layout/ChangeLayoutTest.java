/*
 * Drives the layout-settings screen under Robolectric and checks that each control writes the app
 * setting stored through PrefsHelper, and for some controls what result or change is reported.
 * Each test calls open first, which builds the activity and pulls the ChangeIconLayout out of the
 * content view. drag and row then act on that layout, and saved rereads the stored setting after
 * each action, so assertions see what was persisted rather than screen state. Tests that need a
 * non-default starting setting save it before open, so the screen reads it on creation.
 */
package com.ralsarix.ilauncher.lite.activity.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ralsarix.ilauncher.lite.activity.Screens;
import com.ralsarix.ilauncher.lite.item.ItemSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.download.ui.ChangeIconLayout;
import app.home.PrefsHelper;
import app.ui.SeekBarView;
import app.ui.SettingRow;
import picker.ColorPickerView;

@RunWith(RobolectricTestRunner.class)
public class ChangeLayoutTest {
    Application app = RuntimeEnvironment.getApplication();
    ActivityChangeLayout screen;
    ChangeIconLayout layout;

    /**
     * Assumes the content view's first child holds the ChangeIconLayout as its own first child;
     * any other nesting makes these casts fail.
     */
    void open() {
        screen = Robolectric.buildActivity(ActivityChangeLayout.class, new Intent(app, ActivityChangeLayout.class)).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        layout = (ChangeIconLayout) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
    }

    ItemSetting saved() {
        return PrefsHelper.getAppSetting(app);
    }

    /**
     * Sends a press and a release at the same point, a fraction of the bar's width from its left
     * edge and at half its height, so the bar sees a tap there. For a 200 px wide bar, 0.95 gives
     * x = 190. The release is stamped 50 ms after the press.
     */
    static void drag(View bar, float fraction) {
        long t = SystemClock.uptimeMillis();
        float x = bar.getWidth() * fraction, y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Looks for a SettingRow whose title text equals the given string resource. It searches only
     * the third-to-last and the last children of the layout, and returns null when neither section
     * holds such a row.
     */
    SettingRow row(int title) {
        for (ViewGroup section : new ViewGroup[]{(ViewGroup) layout.getChildAt(layout.getChildCount() - 3), (ViewGroup) layout.getChildAt(layout.getChildCount() - 1)}) {
            for (int i = 0; i < section.getChildCount(); i++) {
                View v = section.getChildAt(i);
                if (v instanceof SettingRow && ((SettingRow) v).title.getText().toString().equals(app.getString(title))) return (SettingRow) v;
            }
        }
        return null;
    }

    @Test
    public void iconSizeIsSavedAndSent() {
        open();
        drag((SeekBarView) layout.iconSizeBar, 0.95f);
        // Only the icon bar was moved, so the text size must keep 44, and the reported change must
        // carry no "mykeyweather" extra.
        assertTrue(saved().sizeIcon > 80);
        assertEquals(44, saved().sizeText);
        Intent sent = Screens.lastChange(app);
        assertFalse(sent.hasExtra("mykeyweather"));
        // A tap near the left end, at 0.05 of the width, must bring the text size under 20.
        drag(layout.textSizeBar, 0.05f);
        assertTrue(saved().sizeText < 20);
    }

    @Test
    public void togglesAndTheme() throws Exception {
        open();
        row(com.ralsarix.ilauncher.lite.R.string.show_navigation_bar).toggle.performClick();
        // The condition never holds, so the wait is bounded only by the 400 ms limit and lets
        // queued work run before the stored flag is read.
        Screens.idle(() -> false, 400);
        assertTrue(saved().isShowNavigation);
        // Choosing the light option must leave the screen open, while choosing dark below stores a
        // dark theme, sets RESULT_OK and finishes.
        layout.lightOption.performClick();
        assertFalse(screen.isFinishing());
        ((View) layout.darkOption).performClick();
        assertFalse(saved().themeLight);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void autoThemeIgnoresDarkAndColourIsSaved() throws Exception {
        ItemSetting setting = new ItemSetting();
        setting.isAutoTheme = true;
        PrefsHelper.saveAppSetting(app, setting);
        open();
        ((View) layout.darkOption).performClick();
        assertTrue(saved().themeLight);
        assertFalse(screen.isFinishing());
        ((View) layout.colorPicker).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView picker = find((ViewGroup) dialog.getWindow().getDecorView());
        picker.setColor(Color.RED, true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work queued by the positive button so the chosen colour is stored before it is
        // read. Color.red of Color.RED is 255, so the stored text colour must carry a full red
        // channel.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(Color.WHITE, saved().colorText);
        assertEquals(Color.red(Color.RED), Color.red(saved().colorText));
    }

    @Test
    public void autoThemeSwitchesToTheThemeOfTheHour() throws Exception {
        // Hours 6 through 17 expect a light theme, so hour 12 gives light while hour 5 or 18 gives
        // dark. The stored theme starts as the opposite, so turning auto on must change it.
        int hour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY);
        boolean light = hour >= 6 && hour < 18;
        ItemSetting setting = new ItemSetting();
        setting.themeLight = !light;
        PrefsHelper.saveAppSetting(app, setting);
        open();
        row(com.ralsarix.ilauncher.lite.R.string.auto).toggle.performClick();
        // Waits up to 1000 ms for the screen to finish after the toggle, since the result code is
        // read afterwards.
        Screens.idle(() -> screen.isFinishing(), 1000);
        assertTrue(saved().isAutoTheme);
        assertEquals(light, saved().themeLight);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    /**
     * Searches depth-first for the first ColorPickerView below the group, descending into nested
     * groups in child order. Returns null when there is none.
     */
    static ColorPickerView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof ColorPickerView) return (ColorPickerView) v;
            if (v instanceof ViewGroup && find((ViewGroup) v) != null) return find((ViewGroup) v);
        }
        return null;
    }
}
