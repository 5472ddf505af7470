/*
 * Drives the launcher's search under Robolectric. setUp installs three fake apps and opens the
 * home. Each test reaches the search overlay, either by a pull-down drag or through the dots'
 * search button, types through the overlay's field, and asserts on the intents the activity
 * starts. type sets the text and idles so the results refresh. started pops one started intent per
 * call, so the order of calls must follow the order of clicks. The contact test reads contacts
 * from ContactsStore, and the last test searches the App Library page instead.
 */
package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.ralsarix.ilauncher.lite.Home;
import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.custom.MyText;
import com.ralsarix.ilauncher.lite.custom.page.ViewPagerLibrary;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.search.view.SwipeHistoryView;

/** Search over the home pages: app hits, result rows, history, contacts, voice; the App Library search. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    MainActivity home;

    @Before
    public void setUp() {
        // Names are lowercased into package names; for example, "Camera" becomes
        // com.example.camera, which the assertions below expect.
        for (String name : new String[]{"Camera", "Maps", "Phone"}) Home.install("com.example." + name.toLowerCase(), name);
        home = Home.open();
    }

    /**
     * Fakes a finger gesture: a down event, five moves each a fifth further along, and an up
     * event, all sharing the down time t. For example, 500,300 to 500,700 moves through y = 380,
     * 460, 540, 620, 700. Idling 20 ms between moves advances the event times, and the final 500
     * ms idle lets the view finish reacting.
     */
    static void drag(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 5; i++) {
            Home.idle(20);
            view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 5, y0 + (y1 - y0) * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x1, y1, 0));
        Home.idle(500);
    }

    /**
     * Always returns the same overlay view, so chained calls read the results that this text
     * produced.
     */
    SearchOverlay type(String text) {
        home.widgetPickerView.searchText.edtSearch.setText(text);
        Home.idle(200);
        return home.widgetPickerView;
    }

    Intent started() {
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void pullDownSearchStartsTheTypedApp() {
        // A 400-pixel downward pull over the whole window must open the overlay.
        drag(home.getWindow().getDecorView(), 500, 300, 500, 700);
        assertTrue(home.widgetPickerView.shown);
        type("cam").topHits.apps[0].getViewContent().performClick();
        assertEquals("com.example.camera", started().getComponent().getPackageName());
    }

    @Test
    public void resultRowsStartTheirIntentsAndKeepHistory() {
        home.dotPager.searchLy.performClick();
        Home.idle(500);
        SearchOverlay search = type("");
        // the search key with nothing typed starts nothing
        search.searchText.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(started());
        // The space in the query is encoded as "+" in each web, maps and store URI checked below.
        type("pizza place").webResults.safariRow.performClick();
        assertEquals("http://www.google.com/search?q=pizza+place", started().getDataString());
        search.webResults.mapsRow.performClick();
        Intent maps = started();
        assertEquals("geo:0,0?q=pizza+place", maps.getDataString());
        assertEquals("com.google.android.apps.maps", maps.getPackage());
        search.webResults.storeRow.performClick();
        assertEquals("market://search?q=pizza+place&c=apps", started().getDataString());
        type("wifi").settingResults.rows[0].performClick();
        assertEquals("android.settings.WIFI_SETTINGS", started().getAction());
        // 2+3*4 gives 14 only if multiplication binds first: 3*4 = 12, then 2 + 12 = 14.
        assertEquals("= 14", ((MyText) type("2+3*4").calculator.detailView).getText().toString());
        // the emptied field shows the history, newest first; a swipe left bares the delete button
        SwipeHistoryView row = ((SwipeHistoryView[]) type("").historyList.itemViews)[0];
        // Index 0 is the newest entry; the Wi-Fi settings row was the last result clicked, so it
        // comes before the pizza query.
        assertEquals("android.settings.WIFI_SETTINGS", row.mSearchHistory.data);
        // Drags 400 pixels left, with 5 pixels of vertical drift, across the row to open it.
        drag(row, 600, 50, 200, 55);
        assertTrue(row.isOpen);
        row.tvDelete.performClick();
        // History is saved in the "iLauncher" preferences; after the delete, only the Wi-Fi entry
        // must be gone.
        String saved = home.getSharedPreferences("iLauncher", 0).getString("arr_history_search", "");
        assertTrue(saved, !saved.contains("WIFI") && saved.contains("pizza place"));
    }

    @Test
    public void contactRowDialsOrTexts() {
        // Anna has one number and Bob has two, so the SMS button texts Anna directly but must
        // offer Bob's numbers in a popup.
        ContactsStore.add(new String[]{"Anna Lee", "555-0100"}, new String[]{"Bob Stone", "555-0200", "555-0201"});
        home.dotPager.searchLy.performClick();
        Home.idle(500);
        SearchOverlay search = type("ann");
        // the card asks for the permission; once granted it lists the contacts matching the text
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_CONTACTS");
        search.contacts.permissionView.performClick();
        // Polls for up to 10 s of wall-clock time, idling 100 ms each round, until the card has
        // rows and is no longer loading. Timing out does not fail here; the row access below does.
        for (long end = System.currentTimeMillis() + 10000; (search.contacts.rows == null || search.contacts.loading)
                && System.currentTimeMillis() < end; ) {
            Home.idle(100);
        }
        search.contacts.rows[0].performClick();
        assertEquals("tel:555-0100", started().getDataString());
        search.contacts.rows[0].smsButton.performClick();
        assertEquals("sms:555-0100", started().getDataString());
        // two numbers: the popup lets the user choose
        type("bob").contacts.rows[0].smsButton.performClick();
        ((ViewGroup) search.searchPanel.cardView.getChildAt(0)).getChildAt(0).performClick();
        // The popup's first entry is 555-0200, the first number ContactsStore inserted for Bob.
        Home.idle(500);
        assertEquals("sms:555-0200", started().getDataString());
    }

    @Test
    public void voiceButtonTypesTheSpokenWords() {
        home.dotPager.searchLy.performClick();
        Home.idle(500);
        // Clicking imgCancel here starts speech recognition for a result, which the shadow
        // records.
        home.widgetPickerView.searchText.imgCancel.performClick();
        Intent asked = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM, asked.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL));
        ArrayList<String> heard = new ArrayList<>();
        heard.add("maps");
        // Feeds back "maps" as the recognizer's result; the overlay must then show it as a query
        // whose top hit is the Maps app.
        shadowOf(home).receiveResult(asked, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        Home.idle(200);
        assertEquals("com.example.maps", home.widgetPickerView.topHits.apps[0].getItemHome().itemAppSave.pkg);
    }

    @Test
    public void libraryPageSearchOpensTheApp() {
        // The last adapter position is the App Library page.
        int last = home.pagerAdapter.getItemCount() - 1;
        home.homePager.setCurrentItem(last, false);
        Home.idle(300);
        ViewPagerLibrary library = (ViewPagerLibrary) home.pageController.getPage(last);
        // "pho" matches only Phone among the three installed apps.
        library.searchView.searchInput.setText("pho");
        Home.idle(500);
        // The list is measured and laid out by hand so the RecyclerView binds its holders; without
        // this, findViewHolderForAdapterPosition has nothing to return.
        library.listView.measure(1080, 1920);
        library.listView.layout(0, 0, 1080, 1920);
        library.listView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("com.example.phone", started().getComponent().getPackageName());
    }
}
