/*
 * Checks that moving the first listed app to another category through the category dialog reports
 * one change, and that picking its current category reports nothing. open installs apps through
 * Screens and waits for the adapter, then pick opens the dialog from the first row and confirms a
 * choice.
 */
package com.ralsarix.ilauncher.lite.activity.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.widget.RadioButton;

import com.google.gson.Gson;
import com.ralsarix.ilauncher.lite.activity.Screens;
import com.ralsarix.ilauncher.lite.item.ItemAppSave;
import com.ralsarix.ilauncher.lite.item.ItemHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import dialog.CategoryDialog;

@RunWith(RobolectricTestRunner.class)
public class ChangeLibraryTest {
    Application app;
    ActivityChangeLibrary screen;

    /**
     * Opens the dialog from the view with id 123 in the first row and checks the radio button
     * whose id is the category plus 2, so category 3 uses id 5. It then confirms with the dialog's
     * own view of id 123.
     */
    CategoryDialog pick(int category) {
        screen.content.recyclerView.getChildAt(0).findViewById(123).performClick();
        CategoryDialog dialog = (CategoryDialog) ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(category + 2)).setChecked(true);
        dialog.findViewById(123).performClick();
        return dialog;
    }

    void open() throws Exception {
        app = Screens.installApps();
        screen = Robolectric.buildActivity(ActivityChangeLibrary.class, new Intent(app, ActivityChangeLibrary.class)).setup().get();
        Screens.idle(() -> screen.content.adapter != null, 5000);
    }

    @Test
    public void newCategorySendsKind3() throws Exception {
        open();
        ItemAppSave first = (ItemAppSave) screen.items.get(0);
        // Picks a category that surely differs from the current one: 3, or 4 when the app is
        // already in 3.
        int category = first.category == 3 ? 4 : 3;
        pick(category);
        Intent sent = Screens.lastChange(app);
        // The change must carry kind 3 and, as JSON under "action_data", an ItemHome naming the
        // same package with the new category.
        assertEquals(3, sent.getIntExtra("mykeyweather", 0));
        ItemHome item = new Gson().fromJson(sent.getStringExtra("action_data"), ItemHome.class);
        assertEquals(first.pkg, item.itemAppSave.pkg);
        assertEquals(category, item.itemAppSave.category);
    }

    @Test
    public void sameCategorySendsNothing() throws Exception {
        open();
        CategoryDialog dialog = pick(((ItemAppSave) screen.items.get(0)).category);
        // Re-picking the current category must report no change and still close the dialog.
        assertNull(Screens.lastChange(app));
        assertEquals(false, dialog.isShowing());
    }
}
