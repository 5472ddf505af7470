/*
 * Shows the contacts whose names contain the current search text, in a card of up to ten rows with
 * a show-more toggle. Without the contacts permission, the constructor puts a request button in
 * the card instead. Once refresh runs, it removes that button, sets loading and calls
 * ConsentManager when the list is empty, builds the ten rows once and reapplies the last query.
 * filterContacts fills rows in list order and records the last filled index in matchCount. onClick
 * reuses that index to switch between three rows and all matches.
 */
package app.home.cards;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.MyText;
import com.ralsarix.ilauncher.lite.item.ItemContact;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import consent.ConsentManager;
import app.picker.adapters.AdFallbackAction;
import app.search.view.ContactItemView;
import ui.launcher.ClickHandler;
import app.search.action.ActionListener;

public final class ContactsSection extends Section implements View.OnClickListener {
    public final ArrayList<ItemContact> contacts;
    public final MyText permissionView;
    public final MyText showMoreView;
    public boolean showAll = false;
    public String query;
    public ContactItemView[] rows;
    /**
     * The index of the last filled row, not a count: -1 means no match, and 9 means all ten rows
     * are in use.
     */
    public int matchCount;
    /**
     * Handed to each row only when refresh builds the rows, so assigning it afterwards does not
     * reach rows that already exist.
     */
    public ActionListener searchResult;

    public boolean loading;

    public ContactsSection(LinearLayout parent) {
        super(parent, true, R.string.contacts);
        this.contacts = new ArrayList<>();
        showMoreView = new MyText(parent.getContext());
        showMoreView.setGravity(Gravity.CENTER_VERTICAL);
        final int padding = margin * 3 / 2;
        showMoreView.setPadding(padding, 0, padding, 0);
        showMoreView.setTextColor(Color.WHITE);
        showMoreView.applyResponsiveStyle(3.3f, 400);
        showMoreView.setText(R.string.show_more);
        showMoreView.setOnClickListener(this);
        header.addView(showMoreView, -2, -1);
        permissionView = new MyText(parent.getContext());
        permissionView.setTextColor(Color.WHITE);
        permissionView.setGravity(Gravity.CENTER_HORIZONTAL);
        permissionView.applyResponsiveStyle(4.9f, 500);
        permissionView.setBackgroundResource(R.drawable.bg_tv_per);
        permissionView.setText(R.string.request_per);
        permissionView.setOnClickListener(new ClickHandler(this, 7));
        permissionView.setPadding(margin / 2, margin, margin / 2, margin);
        // The permission is checked once, here. If granted, refresh runs at once; otherwise only
        // the request button is added and the card is shown, even before any query.
        boolean check = ContextCompat.checkSelfPermission(parent.getContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
        if (check) refresh();
        else {
            LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(-1, -2);
            llParams.setMargins(margin, margin, margin, margin);
            content.addView(permissionView, llParams);
            setContentVisible(true);
        }
    }

    public final void filterContacts(final String query) {
        this.query = query;
        // The query is stored before the early return so a later refresh can reapply it. The card
        // hides while loading, when there are no contacts, or when the query is empty.
        if (loading || contacts.isEmpty() || query.isEmpty()) {
            setContentVisible(false);
            return;
        }
        // Starting at -1 puts the first match in row 0. The loop stops once row 9 is filled, so at
        // most ten contacts show, e.g. three matches leave matchCount at 2.
        matchCount = -1;
        for (ItemContact itemContact : contacts) {
            // Only the name is lowercased; the query is compared exactly as given.
            final String name = itemContact.getName().toLowerCase();
            if (!name.contains(query)) continue;
            matchCount++;
            rows[matchCount].setContact(itemContact);
            if (matchCount == 9) break;
        }
        if (matchCount == -1) {
            setContentVisible(false);
            return;
        }
        setContentVisible(true);
        // Rows past matchCount hide; of the matched rows, only the first three show unless showAll
        // is set.
        for (int i = 0; i < rows.length; i++) {
            if (i > matchCount) {
                rows[i].setVisibility(View.GONE);
            } else if (showAll || i < 3) {
                rows[i].setVisibility(View.VISIBLE);
            } else {
                rows[i].setVisibility(View.GONE);
            }
        }
        // The toggle appears only when matchCount is 3 or more, i.e. four or more matches, because
        // up to three matches are always fully shown.
        if (matchCount >= 3) {
            showMoreView.setVisibility(View.VISIBLE);
        } else {
            showMoreView.setVisibility(View.GONE);
        }
    }

    public final void refresh() {
        setContentVisible(false);
        // Drops the permission button added by the constructor so it does not sit beside the
        // contact rows.
        if (content. indexOfChild(permissionView) != -1) {
            content.removeView(permissionView);
        }
        // An empty list counts as not loaded: loading is set so filterContacts keeps the card
        // hidden until the flag is cleared.
        if (contacts.isEmpty()) {
            loading = true;
            ConsentManager.requestConsent(parent.getContext(), new AdFallbackAction( this, 4));
        }
        // Rows are built only on the first refresh; later calls reuse them and only refill them
        // through filterContacts.
        if (rows == null) {
            rows = new ContactItemView[10];
            int height = (int) (width * 21.5f / 100);
            for (int i = 0; i < rows.length; i++) {
                rows[i] = new ContactItemView(parent.getContext());
                if (searchResult != null) {
                    rows[i].setSearchResult(searchResult);
                }
                content.addView(rows[i], -1, height);
                rows[i].setVisibility(View.GONE);
            }
            // The first row hides its divider so no line appears above the top contact.
            rows[0].divider.setVisibility(View.GONE);
        }
        // Reapplies a query stored before the permission was granted or before loading, so results
        // appear without new input.
        if (query != null) {
            filterContacts(query);
        }
    }

    @Override
    public final void onClick(View v) {
        // Taps before refresh has built the rows are ignored.
        if (rows == null) return;
        showAll = !showAll;
        for (int i = 0; i < rows.length; i++) {
            // Uses matchCount from the last filterContacts call, so hidden non-matching rows stay
            // hidden when toggling.
            if (i > matchCount) {
                rows[i].setVisibility(View.GONE);
            } else if (showAll || i < 3) {
                rows[i].setVisibility(View.VISIBLE);
            } else {
                rows[i].setVisibility(View.GONE);
            }
        }
        if (showAll) {
            showMoreView.setText(R.string.show_less);
        } else {
            showMoreView.setText(R.string.show_more);
        }
    }
}
