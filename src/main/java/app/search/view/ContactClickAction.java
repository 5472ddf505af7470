/*
 * Handles clicks on a contact search result. Action 0 and any unknown action dial the contact,
 * while action 1 starts a text message. For a message it reads every phone number of the contact
 * from the contacts provider. A single number goes straight to HomeActions.sendSms, and several
 * numbers fill a popup that is created once, kept on the search overlay, and grows out of the SMS
 * button. It needs the target's contact, smsButton and searchResult set beforehand, with
 * searchResult being a HomeActions.
 */
package app.search.view;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.item.ItemContact;
import com.ralsarix.ilauncher.lite.item.ItemPhone;

import java.util.ArrayList;

import app.consent.LauncherChecker;
import app.receiver.HomeActions;
import app.search.SearchActionHandler;
import app.search.SearchOverlay;
import app.search.action.ActionListener;

public final class ContactClickAction implements View.OnClickListener {
    /**
     * 0 is the call button, 1 the SMS button, and any other value (2, the row itself) falls
     * through to dialing.
     */
    public final int action;
    public final ContactItemView target;

    public ContactClickAction(ContactItemView view, int actionType) {
        this.action = actionType;
        this.target = view;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                target.dialContact();
                break;
            case 1:
                ItemContact contact = target.contact;
                // Without a contact id there is nothing to query, so the click does nothing.
                if (contact != null && contact.getId() != null) {
                    ContentResolver resolver = target.getContext().getContentResolver();
                    String contactId = target.contact.getId();
                    String[] selectionArgs = new String[]{contactId};
                    ArrayList<ItemPhone> phoneList = new ArrayList<>();
                    String selection = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?";
                    // Selects the phone data rows whose CONTACT_ID equals the id, which is passed
                    // as a selection argument rather than joined into the SQL.
                    Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, selection, selectionArgs, null);

                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            String phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            int phoneType = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                            // Rows with no number are skipped. If no row has a number the list
                            // stays empty and the check below ends the click silently.
                            if (phoneNumber != null) {
                                phoneList.add(new ItemPhone(phoneNumber, phoneType));
                            }
                        }
                        // A null cursor simply leaves the list empty.
                        cursor.close();
                    }

                    if (phoneList.size() != 0) {
                        if (phoneList.size() == 1) {
                            ActionListener single = target.searchResult;
                            ((HomeActions) single).sendSms(phoneList.get(0).getPhone());
                        } else {
                            // Several numbers: show a popup anchored at the SMS button.
                            int[] loc = new int[2];
                            target.smsButton.getLocationInWindow(loc);
                            ActionListener listener = target.searchResult;
                            int x = loc[0];
                            int y = loc[1];
                            // The popup lives on the activity's search overlay, so every contact
                            // row shares one popup instance.
                            SearchOverlay overlay = ((HomeActions) listener).activity.widgetPickerView;

                            // The popup and its result handler are created on first use only and
                            // reused for later clicks.
                            if (overlay.searchPanel == null) {
                                overlay.searchPanel = new PhonePopupView(overlay.getContext());
                                overlay.searchPanel.setShowPhoneResult(new SearchActionHandler(overlay));
                            }

                            overlay.addView(overlay.searchPanel, -1, -1);
                            PhonePopupView panel = overlay.searchPanel;
                            // Numbers from the previous popup are cleared before the new ones are
                            // added.
                            panel.cardView.removeAllViews();
                            int screenWidth = panel.getResources().getDisplayMetrics().widthPixels;
                            // Each number row is 16.2% of the screen width, for example 174 pixels
                            // on a 1080-pixel screen.
                            int itemHeight = (int) ((((float) screenWidth) * 16.2f) / 100.0f);
                            LinearLayout container = new LinearLayout(panel.getContext());
                            container.setOrientation(LinearLayout.VERTICAL);

                            int totalHeight;
                            if (phoneList.size() < 5) {
                                // Up to four numbers: the rows plus a 1-pixel divider between each
                                // pair. For example, 3 numbers at 174 pixels give 3*174+2 = 524.
                                totalHeight = (phoneList.size() * itemHeight) + (phoneList.size() - 1);
                                panel.cardView.addView(container, -1, -2);
                            } else {
                                // Five or more numbers: the height is capped at four rows and
                                // three dividers (699 pixels at 1080 wide), and the rest scroll
                                // inside a ScrollView.
                                totalHeight = (itemHeight * 4) + 3;
                                ScrollView scrollView = new ScrollView(panel.getContext());
                                scrollView.setVerticalScrollBarEnabled(false);
                                panel.cardView.addView(scrollView, -1, totalHeight);
                                scrollView.addView(container, -1, -1);
                                LauncherChecker.setupScrollView(scrollView);
                            }

                            for (int i = 0; i < phoneList.size(); i++) {
                                // A divider goes before every row except the first, which matches
                                // the n-1 pixels counted in totalHeight.
                                if (i != 0) {
                                    View divider = new View(panel.getContext());
                                    divider.setBackgroundColor(panel.getResources().getColor(R.color.divider));
                                    container.addView(divider, -1, 1);
                                }

                                PhoneItemView itemView = new PhoneItemView(panel.getContext());
                                itemView.setPhone((ItemPhone) phoneList.get(i));
                                itemView.setOnItemClick(panel);
                                container.addView(itemView, -1, itemHeight);
                            }

                            int widthOffset = (screenWidth * 53) / 100;
                            // The offsets set which point of the card lands on the SMS button's
                            // window position, putting the card above it. With 1080 wide and 3
                            // numbers, widthOffset is 572 and heightOffset is 524+46 = 570.
                            int heightOffset = totalHeight + (screenWidth / 23);
                            panel.cardView.setTranslationX((float) (x - widthOffset));
                            panel.cardView.setTranslationY((float) (y - heightOffset));
                            // The pivot is that same point, so the scale animation grows out of
                            // the button.
                            panel.cardView.setPivotX((float) widthOffset);
                            panel.cardView.setPivotY((float) heightOffset);
                            // Scale and alpha animate to 1 over 400 ms with an overshoot, so the
                            // card ends fully visible whatever values it held before.
                            panel.cardView.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(400).setInterpolator(new OvershootInterpolator()).start();
                        }
                    }
                }
                break;
            default:
                target.dialContact();
                break;
        }
    }
}
