/*
 * Drives the pull-down search panel. The constructor builds the bar and the result cards once,
 * prepare resets them before each appearance, setTranY follows the pull, and show and hide animate
 * the overlay alpha and the panel offset together. Each query from the bar reaches search through
 * the ThemeItemAction of kind 25, and search recomputes every card from the query, the recent apps
 * and allItems. The history list is loaded from preferences; addHistory edits it and writes it
 * back, and showHistory redraws its fixed pool of rows.
 */
package app.search;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.internal.measurement.m4_2;
import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.custom.MyText;
import com.ralsarix.ilauncher.lite.item.ItemAppSave;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemSearchHistory;
import com.ralsarix.ilauncher.lite.item.ItemSearchSetting;

import java.util.ArrayList;

import app.blur2.BlurLayout;
import app.dispatch.CallbackDispatcher;
import app.home.PrefsHelper;
import app.home.cards.AppsSection;
import app.home.cards.ContactsSection;
import app.home.cards.SearchSection;
import app.home.cards.SettingsCard;
import app.home.cards.SiriSuggestionsCard;
import app.home.cards.TopHitsCard;
import app.home.cards.WeatherSection;
import app.receiver.HomeActions;
import app.search.view.PhonePopupView;
import app.search.view.SearchBarView;
import app.search.view.SwipeHistoryView;
import app.theme.ThemeItemAction;
import app.ui.TouchScrollView;
import ui.launcher.ClickHandler;

/**
 * Search screen pulled down from the home pages: a search bar over the result cards. An empty
 * query shows the recent apps and the search history; typing lists the matching apps, contacts,
 * settings, the web/maps/store rows and, for an expression, its value.
 */
public final class SearchOverlay extends BlurLayout {
    public final MainActivity activity;
    public final LinearLayout panel;
    public final SearchBarView searchText;
    public final TouchScrollView scrollView;
    public final TopHitsCard topHits;
    public final WeatherSection calculator;
    public final SiriSuggestionsCard suggestedApps;
    public final WeatherSection historyList;
    public final AppsSection appResults;
    public final ContactsSection contacts;
    public final SettingsCard settingResults;
    public final SearchSection webResults;
    /**
     * Loaded from preferences in the constructor; addHistory edits it and saves it back.
     */
    public final ArrayList<ItemSearchHistory> histories;
    /**
     * Starts empty. search matches app labels only against what is put here, reading each item's
     * itemAppSave label.
     */
    public final ArrayList<ItemHome> allItems = new ArrayList<>();
    public final int hiddenOffset;
    public HomeActions actionListener;
    public PhonePopupView searchPanel;
    /**
     * Set by show and cleared by prepare and hide.
     */
    public boolean shown;

    public SearchOverlay(MainActivity activity) {
        super(activity);
        this.activity = activity;
        histories = PrefsHelper.getSearchHistory(activity);
        // The panel starts a fifth of the width above its place and follows the pull down to it.
        hiddenOffset = getResources().getDisplayMetrics().widthPixels / 5;
        panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        addView(panel, -1, -1);
        searchText = new SearchBarView(activity);
        searchText.setSearchSuggestResult(new ThemeItemAction(this, 25));
        panel.addView(searchText, -1, -2);
        scrollView = new TouchScrollView(activity);
        // Fill-viewport stretches the results column to at least the viewport height. That way the
        // free space under short results belongs to the column and receives its tap.
        scrollView.setFillViewport(true);
        scrollView.setVerticalScrollBarEnabled(false);
        // Zero height with weight 1 lets the scroll view take all the height left under the search
        // bar.
        panel.addView(scrollView, new LinearLayout.LayoutParams(-1, 0, 1f));
        LinearLayout results = new LinearLayout(activity);
        results.setOrientation(LinearLayout.VERTICAL);
        // A tap on the free space under the cards closes the search.
        results.setOnClickListener(new ClickHandler(this, 2));
        scrollView.addView(results, -1, -2);
        topHits = new TopHitsCard(results);
        // WeatherSection serves twice here: variant 0 is the calculator card and variant 1 is the
        // history card.
        calculator = new WeatherSection(results, 0);
        suggestedApps = new SiriSuggestionsCard(results);
        historyList = new WeatherSection(results, 1);
        // The cast requires variant 1 to build SwipeHistoryView rows.
        for (SwipeHistoryView row : (SwipeHistoryView[]) historyList.itemViews) {
            row.setMyScrollView(scrollView);
        }
        appResults = new AppsSection(results);
        contacts = new ContactsSection(results);
        settingResults = new SettingsCard(results);
        webResults = new SearchSection(results);
    }

    /**
     * Called each time the overlay is attached: the field is cleared, the cards show the empty
     * query and the panel waits above its place, transparent, for the pull.
     */
    public final void prepare() {
        // Both flags are cleared, so the overlay starts from the hidden state whatever the last
        // animation left behind.
        shown = false;
        animating = false;
        // A number chooser left attached from the last visit is removed.
        if (searchPanel != null) {
            removeView(searchPanel);
        }
        searchText.setText("");
        // The empty query shows recent apps and history. Top hits, apps, settings, web and
        // calculator come out hidden.
        search("");
        scrollView.scrollTo(0, 0);
        setAlpha(0.0f);
        // On a 1080 px screen the panel starts at -216 px and then follows the pull through
        // setTranY.
        panel.setTranslationY(-hiddenOffset);
        // The background blur is redone on each preparation with its layer at full alpha, so
        // fading the overlay's own alpha reveals it.
        blurBackground();
        viewBlur.setAlpha(1.0f);
    }

    public final void setTranY(float dy) {
        // dy is the pull distance, and the result is clamped at 0. With hiddenOffset 216, a pull
        // of 100 puts the panel at -116, and any pull of 216 or more puts it at 0.
        panel.setTranslationY(Math.min(0.0f, dy - hiddenOffset));
    }

    @Override
    public final void show() {
        shown = true;
        // Overlay alpha and panel offset animate over the same duration.
        animate().alpha(1.0f).setDuration(duration).start();
        panel.animate().translationY(0.0f).setDuration(duration).start();
        m4_2.z(getContext(), searchText.edtSearch);
    }

    @Override
    public final void hide(CallbackDispatcher callback) {
        // super.hide gets the callback first. The panel then slides back to -hiddenOffset, the
        // same place prepare starts it from.
        super.hide(callback);
        shown = false;
        m4_2.q(getContext(), searchText.edtSearch);
        animate().alpha(0.0f).setDuration(duration).start();
        panel.animate().translationY(-hiddenOffset).setDuration(duration).start();
    }

    /**
     * Puts the entry first in the history (an entry of the same type and data moves up), stores
     * the list and shows it.
     */
    public final void addHistory(ItemSearchHistory item) {
        // Duplicates need the same type and equal non-null data, so an entry with null data is
        // never merged. Only the first match is removed before the loop stops.
        for (int i = 0; i < histories.size(); i++) {
            ItemSearchHistory old = histories.get(i);
            if (old.type == item.type && old.data != null && old.data.equals(item.data)) {
                histories.remove(i);
                break;
            }
        }
        // Newest first: showHistory fills its rows from index 0, so only as many recent entries as
        // there are rows can show.
        histories.add(0, item);
        PrefsHelper.saveSearchHistory(getContext(), histories);
        // The card shows only while the field is empty, the same rule search applies.
        showHistory(searchText.edtSearch.getText().toString().isEmpty());
    }

    public final void showHistory(boolean visible) {
        // The rows are a fixed pool. Entries beyond it stay in the list unseen, and unused rows
        // are set to GONE.
        SwipeHistoryView[] rows = (SwipeHistoryView[]) historyList.itemViews;
        for (int i = 0; i < rows.length; i++) {
            if (i < histories.size()) {
                rows[i].setItemHistory(histories.get(i));
                rows[i].setVisibility(View.VISIBLE);
            } else {
                rows[i].setVisibility(View.GONE);
            }
        }
        historyList.setContentVisible(visible && !histories.isEmpty());
    }

    /**
     * Fills the cards for the text typed in the search bar.
     */
    public final void search(String text) {
        // Matching uses the trimmed, lower-cased query. The web rows and the calculator echo keep
        // the trimmed text in its typed case.
        String query = text.trim().toLowerCase();
        boolean empty = query.isEmpty();

        // Recent apps and the history stand for the empty query.
        ArrayList<ItemAppSave> recents = activity.pagerManager.recentApps;
        // Unfilled slots are INVISIBLE rather than GONE, so they keep their space in the card.
        for (int i = 0; i < suggestedApps.apps.length; i++) {
            if (i < recents.size()) {
                suggestedApps.apps[i].setItemHome(new ItemHome(1, recents.get(i)));
                suggestedApps.apps[i].setVisibility(View.VISIBLE);
            } else {
                suggestedApps.apps[i].setVisibility(View.INVISIBLE);
            }
        }
        suggestedApps.setContentVisible(empty && !recents.isEmpty());
        showHistory(empty);

        // Apps whose label holds the query: the first four are the top hits, the next ten the list.
        ArrayList<ItemHome> matches = new ArrayList<>();
        ItemAppSave suggest = null;
        // An empty query skips matching, so top hits and the app list stay empty.
        if (!empty) {
            for (ItemHome item : allItems) {
                String label = item.itemAppSave.label.toLowerCase();
                if (label.contains(query)) {
                    matches.add(item);
                    // The bar's suggestion is the first app in allItems order whose label starts
                    // with the query. With query "ma", "Gmail" and "Maps" both match, and Maps is
                    // suggested.
                    if (suggest == null && label.startsWith(query)) {
                        suggest = item.itemAppSave;
                    }
                }
            }
        }
        searchText.setAppSuggest(suggest);
        for (int i = 0; i < topHits.apps.length; i++) {
            if (i < matches.size()) {
                topHits.apps[i].setItemHome(matches.get(i));
                topHits.apps[i].setVisibility(View.VISIBLE);
            } else {
                topHits.apps[i].setVisibility(View.INVISIBLE);
            }
        }
        topHits.setContentVisible(!matches.isEmpty());
        appResults.apps.clear();
        // Starting at topHits.apps.length keeps any app from appearing in both cards. The loop
        // also stops once every row is taken: with four slots and ten rows, 20 matches fill the
        // list with matches 4 to 13 and drop the rest.
        for (int i = topHits.apps.length; i < matches.size() && appResults.apps.size() < appResults.rows.length; i++) {
            appResults.apps.add(matches.get(i));
        }
        // Collapsed, only the first three filled rows show unless showAll is set. The "more" view
        // appears only when more than three apps are listed.
        for (int i = 0; i < appResults.rows.length; i++) {
            if (i < appResults.apps.size()) {
                appResults.rows[i].setApp(appResults.apps.get(i));
            }
            if (i >= appResults.apps.size()) {
                appResults.rows[i].setVisibility(View.GONE);
            } else if (appResults.showAll || i < 3) {
                appResults.rows[i].setVisibility(View.VISIBLE);
            } else {
                appResults.rows[i].setVisibility(View.GONE);
            }
        }
        appResults.setContentVisible(!appResults.apps.isEmpty());
        appResults.showMoreView.setVisibility(appResults.apps.size() > 3 ? View.VISIBLE : View.GONE);

        // Without the contacts permission the card keeps its prompt and shows it while typing.
        if (contacts.rows != null) {
            contacts.filterContacts(query);
        } else {
            contacts.query = query;
            contacts.setContentVisible(!empty);
        }

        int found = 0;
        if (!empty) {
            for (ItemSearchSetting setting : settingResults.items) {
                // found counts filled rows. Matches fill rows from the top in the order of
                // settingResults.items, and matches past the last row are skipped.
                if (found < settingResults.rows.length && setting.name.toLowerCase().contains(query)) {
                    settingResults.rows[found].setAction(setting);
                    settingResults.rows[found].setVisibility(View.VISIBLE);
                    found++;
                }
            }
        }
        // Rows left over from a longer earlier result are hidden.
        for (int i = found; i < settingResults.rows.length; i++) {
            settingResults.rows[i].setVisibility(View.GONE);
        }
        settingResults.setContentVisible(found > 0);

        webResults.query = text.trim();
        webResults.mapsRow.setText(webResults.query);
        webResults.storeRow.setText(webResults.query);
        webResults.safariRow.setText(webResults.query);
        webResults.setContentVisible(!empty);

        // An expression with a digit and an operator shows its value.
        boolean calculated = false;
        // Both patterns must match. "12+3" is evaluated, while "abc+" (no digit) and "123" (no
        // operator) are not. Any RuntimeException from evaluate leaves the card hidden.
        if (query.matches(".*[0-9].*") && query.matches(".*[-+*/^].*")) {
            try {
                double value = calculator.evaluate(query);
                // Whole finite values print without a fraction: 12+3 yields 15.0, shown as 15,
                // while 7/2 stays 3.5. Infinity fails the check and prints as Infinity.
                String result = value == Math.rint(value) && !Double.isInfinite(value)
                        ? String.valueOf((long) value) : String.valueOf(value);
                ((MyText) calculator.itemViews).setText(text.trim());
                ((MyText) calculator.detailView).setText("= " + result);
                calculated = true;
            } catch (RuntimeException ignored) {
            }
        }
        calculator.setContentVisible(calculated);
    }
}
