/*
 * Tests the city and contact pickers opened from widget settings cards on the Today page, page 0.
 * setUp grants READ_CONTACTS, opens the home and moves to that page. openSettings broadcasts the
 * widget as JSON, enters edit mode and taps the first home view whose widget type and style match.
 * pick types into a picker's search field, polls until the list holds exactly one row, and taps
 * it. Each test then checks the picked value on the item openSettings returned and that the picker
 * has left widgetStackView.
 */
package app.worldclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralsarix.ilauncher.lite.Home;
import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.item.ItemAppSave;
import com.ralsarix.ilauncher.lite.item.ItemContact;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemMyWidget;
import com.ralsarix.ilauncher.lite.item.widget.ItemWidgetClock;
import com.ralsarix.ilauncher.lite.item.widget.ItemWidgetContact;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.home.card.ClockCard;
import app.home.card.ContactsCard;
import app.home.card.WorldClockCard;
import app.home.view.HomeItemView;
import app.search.ContactsStore;

/** The widget settings cards opened from the Today page in edit mode: city picker and contact picker. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    MainActivity home;

    /**
     * Every step is followed by a full second of idling so loads and animations can finish.
     */
    static void idle() {
        Home.idle(1000);
    }

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        home = Home.open();
        home.homePager.setCurrentItem(0, false);
        idle();
    }

    /** Adds the widget the way the widget screens send it, then taps it on the Today page in edit mode. */
    ItemHome openSettings(ItemMyWidget widget) {
        ItemHome item = new ItemHome(4, new ItemAppSave("Widget"));
        item.itemMyWidget = widget;
        // Style 2 spans four columns; every other style spans two.
        item.spanX = widget.style == 2 ? 4 : 2;
        item.spanY = 2;
        // The home adds its own copy of the item from this JSON, so the caller must use the item
        // openSettings returns, not the one it built.
        home.sendBroadcast(new Intent("com.ralsarix.ilauncher.lite.add_widget").putExtra("action_data", new Gson().toJson(item)));
        idle();
        home.pagerAdapter.widgetView.editText.performClick();
        idle();
        for (Object view : home.pagerAdapter.widgetView.homeViews) {
            ItemMyWidget shown = ((HomeItemView) view).getItemHome().itemMyWidget;
            // The first view whose widget type and style match wins; the clock test's two widgets
            // differ in style (0 and 2).
            if (shown.type == widget.type && shown.style == widget.style) {
                ((HomeItemView) view).getViewContent().performClick();
                idle();
                return ((HomeItemView) view).getItemHome();
            }
        }
        // Reached when no placed view matches the widget's type and style.
        throw new AssertionError("widget not placed");
    }

    /**
     * Looks only at direct children and returns the first RecyclerView found, or null if there is
     * none.
     */
    static RecyclerView list(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof RecyclerView) return (RecyclerView) group.getChildAt(i);
        }
        return null;
    }

    /** Types into the picker's field while its list loads and taps the one row left. */
    void pick(android.widget.EditText field, ViewGroup panel, String text) {
        field.setText(text);
        RecyclerView rows = list(panel);
        // Polls for up to 10 s of wall-clock time, idling 1 s per round, while the typed text
        // filters the list.
        for (long end = System.currentTimeMillis() + 10000; rows.getAdapter().getItemCount() != 1
                && System.currentTimeMillis() < end; ) idle();
        // Fails if the text left no row or more than one.
        assertEquals(1, rows.getAdapter().getItemCount());
        // One more idle before the holder lookup so row 0 is bound.
        idle();
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
    }

    @Test
    public void clockCardsTakeTheCityPicked() {
        ItemMyWidget clock = new ItemMyWidget();
        clock.type = 1;
        clock.itemWidgetClock = new ItemWidgetClock();
        ItemHome item = openSettings(clock);
        ClockCard card = (ClockCard) home.widgetStackView.card;
        card.cityName.performClick();
        CountryPickerView picker = (CountryPickerView) home.widgetStackView.activePicker;
        // Lowercase "tokyo" must still match the city whose short name is "Tokyo".
        pick(picker.searchField, picker.panel, "tokyo");
        assertEquals("Tokyo", item.itemMyWidget.itemWidgetClock.timeShows.get(0).shortname);
        assertEquals("Tokyo, Japan", card.cityName.getText().toString());
        // -1 means the picker was removed from the stack after the pick.
        assertEquals(-1, home.widgetStackView.indexOfChild(picker));
        // After back, the saved "arr_home" list must contain the new city.
        home.onBackPressed();
        idle();
        assertTrue(home.getSharedPreferences("iLauncher", 0).getString("arr_home", "").contains("Tokyo"));

        // the wide clock shows four cities: the second is renamed
        ItemMyWidget world = new ItemMyWidget();
        world.type = 1;
        world.style = 2;
        world.itemWidgetClock = new ItemWidgetClock();
        item = openSettings(world);
        WorldClockCard worldCard = (WorldClockCard) home.widgetStackView.card;
        // Row 1 is the second of the four cities.
        worldCard.cityList.rows.get(1).nameText.performClick();
        picker = (CountryPickerView) home.widgetStackView.activePicker;
        pick(picker.searchField, picker.panel, "sydney");
        assertEquals("Sydney", item.itemMyWidget.itemWidgetClock.timeShows.get(1).shortname);
    }

    @Test
    public void contactsCardTakesTheContactPicked() {
        // ContactsStore gives Anna id "1" and Bob id "2".
        ContactsStore.add(new String[]{"Anna Lee", "555-0100"}, new String[]{"Bob Stone", "555-0200"});
        ItemMyWidget contacts = new ItemMyWidget();
        contacts.type = 10;
        contacts.itemWidgetContact = new ItemWidgetContact();
        // Pre-fills Anna under id "1", matching ContactsStore's id, so the card's first row shows
        // her.
        contacts.itemWidgetContact.arrContact.add(new ItemContact("1", "Anna Lee", null));
        ItemHome item = openSettings(contacts);
        ContactsCard card = (ContactsCard) home.widgetStackView.card;
        ((app.picker.adapters.ContactViewHolder) card.contactList.findViewHolderForAdapterPosition(0)).contact.performClick();
        ContactPickerView picker = (ContactPickerView) home.widgetStackView.activePicker;
        pick(picker.searchField, picker.panel, "bob");
        // Bob replaces Anna at position 0 instead of being added after her.
        assertEquals("Bob Stone", item.itemMyWidget.itemWidgetContact.arrContact.get(0).getName());
        assertEquals(-1, home.widgetStackView.indexOfChild(picker));
    }
}
