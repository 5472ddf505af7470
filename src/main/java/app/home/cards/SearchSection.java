/*
 * Shows a card of three action rows, each tagged with its own icon and type code, that act on the
 * current search text. Every tap goes to onClick, which passes the tapped row's type and the
 * stored query to searchResult. Both query and searchResult must be set before a row is tapped.
 * The card starts hidden.
 */
package app.home.cards;

import android.view.View;
import android.widget.LinearLayout;

import com.ralsarix.ilauncher.lite.R;

import app.receiver.HomeActions;
import app.search.view.ContactActionRow;
import app.search.action.ActionListener;

/**
 * SearchSection: hiển thị 3 hàng action (Maps, Store, Safari) khi user search.
 */
public final class SearchSection extends Section implements View.OnClickListener {
    public final ContactActionRow mapsRow;
    public final ContactActionRow storeRow;
    public final ContactActionRow safariRow;
    public ActionListener searchResult;
    public String query;

    public SearchSection(LinearLayout parent) {
        super(parent, true, R.string.search_in_app);
        // Row height is 10.9% of the screen width, e.g. (int)(1080 * 10.9 / 100) = 117 px at 1080
        // px.
        final int rowHeight = (int) (width * 10.9f / 100);
        mapsRow = new ContactActionRow(parent.getContext());
        mapsRow.setIcon(R.drawable.ic_ap_maps, 5);
        content.addView(mapsRow, -1, rowHeight);
        storeRow = new ContactActionRow(parent.getContext());
        storeRow.setIcon(R.drawable.store_icon, 6);
        content.addView(storeRow, -1, rowHeight);
        safariRow = new ContactActionRow(parent.getContext());
        safariRow.setIcon(R.drawable.safari_icon, 2);
        content.addView(safariRow, -1, rowHeight);
        // The first row hides its divider so no line appears above the top action.
        mapsRow.divider.setVisibility(View.GONE);
        mapsRow.setOnClickListener(this);
        storeRow.setOnClickListener(this);
        safariRow.setOnClickListener(this);
        setContentVisible(false);
    }

    /**
     * searchResult is cast to HomeActions, so it must be that type; the row's getType value picks
     * the action.
     */
    @Override
    public final void onClick(View v) {
        ((HomeActions) searchResult).search(((ContactActionRow) v).getType(), query);
    }
}
