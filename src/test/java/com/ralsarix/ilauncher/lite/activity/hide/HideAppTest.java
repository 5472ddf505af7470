/*
 * Checks the hide-apps screen built from the apps Screens.installApps() installs: tapping a row's
 * view with id 123 flips that app's isDefault flag and broadcasts the change as 4 under
 * mykeyweather, with the item as JSON in action_data. A hidden list saved under arr_app_hide is
 * merged with the installed apps so the app appears once, in label order, with isDefault false.
 * open() waits up to 5 s for the adapter before any row is read.
 */
package com.ralsarix.ilauncher.lite.activity.hide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.ralsarix.ilauncher.lite.activity.Screens;
import com.ralsarix.ilauncher.lite.item.ItemAppSave;
import com.ralsarix.ilauncher.lite.item.ItemHome;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HideAppTest {
    /**
     * Set by each test before open(), which builds its intent from it.
     */
    Application app;

    ActivityHideApp open() throws Exception {
        ActivityHideApp screen = Robolectric.buildActivity(ActivityHideApp.class, new Intent(app, ActivityHideApp.class)).setup().get();
        Screens.idle(() -> screen.content.adapter != null, 5000);
        return screen;
    }

    @Test
    public void toggleSendsKind4() throws Exception {
        app = Screens.installApps();
        ActivityHideApp screen = open();
        ItemAppSave first = (ItemAppSave) screen.items.get(0);
        assertTrue(first.isDefault);
        // Unscrolled, the first child view is item 0's row.
        screen.content.recycler.getChildAt(0).findViewById(123).performClick();
        Intent sent = Screens.lastChange(app);
        assertEquals(4, sent.getIntExtra("mykeyweather", 0));
        ItemHome item = new Gson().fromJson(sent.getStringExtra("action_data"), ItemHome.class);
        assertEquals(first.pkg, item.itemAppSave.pkg);
        assertFalse(item.itemAppSave.isDefault);
    }

    @Test
    public void savedHiddenAppIsListedOnceAndCanBeShown() throws Exception {
        app = Screens.installApps();
        ItemAppSave maps = new ItemAppSave("Maps");
        maps.pkg = "com.example.maps";
        maps.className = "com.example.maps.Main";
        ArrayList<ItemAppSave> hidden = new ArrayList<>();
        hidden.add(maps);
        app.getSharedPreferences("iLauncher", 0).edit().putString("arr_app_hide", new Gson().toJson(hidden)).commit();
        ActivityHideApp screen = open();
        int count = 0;
        String previous = "";
        for (Object o : screen.items) {
            ItemAppSave a = (ItemAppSave) o;
            // String.compareTo orders by character code, so this checks a case-sensitive ascending
            // order; the empty starting value passes any first label.
            assertTrue(previous.compareTo(a.label) <= 0);
            previous = a.label;
            if ("com.example.maps".equals(a.pkg)) {
                count++;
                assertFalse(a.isDefault);
            } else {
                assertTrue(a.isDefault);
            }
        }
        assertEquals(1, count);
        int row = 0;
        while (!"com.example.maps".equals(((ItemAppSave) screen.items.get(row)).pkg)) row++;
        int position = row;
        screen.content.recycler.scrollToPosition(position);
        // Holders exist only for laid-out rows, so this waits up to 1 s after scrolling for the
        // row to be bound.
        Screens.idle(() -> screen.content.recycler.findViewHolderForAdapterPosition(position) != null, 1000);
        screen.content.recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(123).performClick();
        ItemHome item = new Gson().fromJson(Screens.lastChange(app).getStringExtra("action_data"), ItemHome.class);
        assertEquals("com.example.maps", item.itemAppSave.pkg);
        assertTrue(item.itemAppSave.isDefault);
    }
}
