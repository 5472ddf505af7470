/*
 * Checks renaming through the change-label screen: tapping the first row opens a RenameDialog
 * whose text and button rename() sets, and a confirmed name is broadcast as 2 under mykeyweather.
 * open(true) first runs the home activity so the screen lists the home screen's saved layout, and
 * there an empty name or the 124 button sends nothing.
 */
package com.ralsarix.ilauncher.lite.activity.label;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.activity.Screens;
import com.ralsarix.ilauncher.lite.item.ItemHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.RenameDialog;

@RunWith(RobolectricTestRunner.class)
public class ChangeLabelTest {
    Application app;
    ActivityChangeLabel screen;

    RenameDialog rename(String name, int button) throws Exception {
        screen.content.recyclerView.getChildAt(0).performClick();
        RenameDialog dialog = (RenameDialog) ShadowDialog.getLatestDialog();
        dialog.editText.setText(name);
        dialog.findViewById(button).performClick();
        // Waits for the dialog to close so the result has been applied before the caller checks
        // it.
        Screens.idle(() -> !dialog.isShowing(), 1000);
        return dialog;
    }

    void open(boolean home) throws Exception {
        app = Screens.installApps();
        if (home) {
            Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
            // The home activity saves its layout in the background; arr_app_bot becoming non-empty
            // marks it saved.
            Screens.idle(() -> !app.getSharedPreferences("iLauncher", 0).getString("arr_app_bot", "").isEmpty(), 5000);
        }
        screen = Robolectric.buildActivity(ActivityChangeLabel.class, new Intent(app, ActivityChangeLabel.class)).setup().get();
        Screens.idle(() -> screen.content.adapter != null, 5000);
    }

    @Test
    public void renameSendsKind2() throws Exception {
        open(false);
        assertTrue(screen.content.adapter.getItemCount() >= 10);
        // The trailing newline is dropped, so both the broadcast and the list hold Calls.
        rename("Calls\n", 123);
        Intent sent = Screens.lastChange(app);
        assertEquals(2, sent.getIntExtra("mykeyweather", 0));
        ItemHome item = new Gson().fromJson(sent.getStringExtra("action_data"), ItemHome.class);
        assertEquals("Calls", item.itemAppSave.label);
        assertEquals("Calls", ((ItemHome) screen.items.get(0)).itemAppSave.label);
    }

    @Test
    public void overTheHomeScreensLayoutEmptyOrCancelledSendsNothing() throws Exception {
        open(true);
        assertTrue(screen.content.adapter.getItemCount() >= 10);
        String label = ((ItemHome) screen.items.get(0)).itemAppSave.label;
        // A name of only a newline counts as empty and is ignored.
        rename("\n", 123);
        rename("Other", 124);
        assertNull(Screens.lastChange(app));
        assertEquals(label, ((ItemHome) screen.items.get(0)).itemAppSave.label);
    }
}
