/*
 * Shows one contact in the search results: an avatar, a name of up to two lines, an SMS button, a
 * call button and a divider. The call button and the row itself dial through dialContact, while
 * the SMS button's ContactClickAction reads the contact and smsButton held here. setContact fills
 * the view, hides it for a null contact, and chooses the avatar: a Glide-loaded photo, else
 * initials from the name, else a placeholder icon. setSearchResult must receive a HomeActions
 * before any click, since both click paths cast it.
 */
package app.search.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.measurement.m4_2;
import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.MyText;
import com.ralsarix.ilauncher.lite.item.ItemContact;
import com.ralsarix.ilauncher.lite.item.ItemSearchHistory;

import app.receiver.HomeActions;
import app.search.SearchOverlay;
import app.search.action.ActionListener;
import app.ui.PhoneIdView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public final class ContactItemView extends RelativeLayout {
    public final PhoneIdView avatar;
    public final MyText nameText;
    public final ImageView smsButton;
    public final View divider;
    /**
     * Read by ContactClickAction when a button is tapped; null means the row is hidden.
     */
    public ItemContact contact;
    public ActionListener searchResult;

    public ContactItemView(Context context) {
        super(context);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;

        avatar = new PhoneIdView(context);
        avatar.setId(44);
        RelativeLayout.LayoutParams avatarParams = new RelativeLayout.LayoutParams(
                (screenWidth * 15) / 100,
                (screenWidth * 15) / 100);
        // On a 1080-pixel screen the avatar is 162 pixels square, with 43-pixel side margins.
        int margin = screenWidth / 25;
        avatarParams.setMargins(margin, 0, margin, 0);
        avatarParams.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(avatar, avatarParams);

        // At 1080 wide these give a padding of 28, a button size of 97 and a spacing of 19 pixels,
        // because the int casts truncate.
        int padding = (int) ((2.6f * screenWidth) / 100.0f);
        int size = (int) ((9.0f * screenWidth) / 100.0f);
        int spacing = (int) ((3.7f * screenWidth) / 200.0f);

        ImageView callButton = new ImageView(context);
        callButton.setId(45);
        callButton.setOnClickListener(new ContactClickAction(this, 0));
        callButton.setBackgroundResource(R.drawable.sel_item_contact);
        callButton.setImageResource(R.drawable.ic_call);
        callButton.setPadding(padding, padding, padding, padding);
        RelativeLayout.LayoutParams callParams = com.ironsource.adapters.ironsource.a_2.e(size, size, 21);
        callParams.setMargins(spacing, 0, spacing * 2, 0);
        callParams.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(callButton, callParams);

        smsButton = new ImageView(context);
        smsButton.setId(46);
        smsButton.setOnClickListener(new ContactClickAction(this, 1));
        smsButton.setBackgroundResource(R.drawable.sel_item_contact);
        smsButton.setImageResource(R.drawable.ic_sms);
        smsButton.setPadding(padding, padding, padding, padding);
        RelativeLayout.LayoutParams smsParams = new RelativeLayout.LayoutParams(size, size);
        // The SMS button anchors to the call button's id, and the name anchors to the SMS button
        // and the avatar, so ids 44 to 46 must stay distinct within the row.
        smsParams.addRule(RelativeLayout.START_OF, callButton.getId());
        smsParams.setMargins(spacing, 0, spacing, 0);
        smsParams.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(smsButton, smsParams);

        nameText = new MyText(context);
        nameText.applyResponsiveStyle(4.0f, 500);
        nameText.setTextColor(Color.WHITE);
        nameText.setMaxLines(2);
        nameText.setEllipsize(TextUtils.TruncateAt.END);
        nameText.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(-2, -2);
        nameParams.addRule(RelativeLayout.START_OF, smsButton.getId());
        nameParams.addRule(RelativeLayout.END_OF, avatar.getId());
        nameParams.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(nameText, nameParams);

        divider = new View(getContext());
        divider.setBackgroundColor(getResources().getColor(R.color.divider));
        RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(-1, 1);
        dividerParams.addRule(RelativeLayout.END_OF, avatar.getId());
        addView(divider, dividerParams);

        // Tapping anywhere else on the row dials, the same as the call button.
        setOnClickListener(new ContactClickAction(this, 2));
    }

    public final void dialContact() {
        // With no contact or id the call is skipped and no history entry is added.
        if (contact != null && contact.getId() != null) {
            ItemContact current = this.contact;
            HomeActions actions = (HomeActions) searchResult;
            String id = current.getId();
            MainActivity activity = actions.activity;
            m4_2.a(activity, id);
            SearchOverlay overlay = activity.widgetPickerView;
            // After m4_2.a receives the activity and id, the contact is added to the overlay's
            // search history as an entry of kind 1 holding its name and id.
            overlay.addHistory(new ItemSearchHistory(1, current.getName(), current.getId()));
        }
    }

    public void setContact(ItemContact contact) {
        this.contact = contact;
        if (contact == null) {
            setVisibility(View.GONE);
            return;
        }

        // Rows are reused, so a row hidden by an earlier null contact is shown again here.
        if (getVisibility() == View.GONE) {
            setVisibility(View.VISIBLE);
        }

        nameText.setText(contact.getName());
        String photoPath = contact.getPhoto();
        String name = contact.getName();

        PhoneIdView avatar = this.avatar;
        // A non-empty photo path shows the image view and hides the initials label.
        if (photoPath != null && !photoPath.isEmpty()) {
            avatar.icon.setVisibility(View.VISIBLE);
            avatar.label.setVisibility(View.GONE);
            try {
                RequestOptions baseOptions = new RequestOptions();
                // CenterCrop fills the square first, then CircleCrop cuts it to a circle; the load
                // is bounded to 200 by 200 pixels.
                Transformation[] transforms = {new CenterCrop(), new CircleCrop()};
                RequestOptions builder = baseOptions.transform(new MultiTransformation(transforms));
                Uri uri = Uri.parse(photoPath);
                Glide.with(avatar.getContext()).load(uri)
                        .override(200, 200).apply(builder).into(avatar.icon);
            } catch (IllegalArgumentException e) {
                avatar.icon.setVisibility(View.VISIBLE);
                avatar.label.setVisibility(View.GONE);
                avatar.icon.setImageResource(R.drawable.icon_no_contact);
            }
        } else {
            if (name != null && !name.isEmpty()) {
                avatar.icon.setVisibility(View.GONE);
                avatar.label.setVisibility(View.VISIBLE);
                avatar.label.setBackgroundResource(R.drawable.bg_no_contacts);

                // Up to two initials taken from the words of the name.
                String initials = "#";
                if (!name.isEmpty()) {
                    String[] parts = name.split(" ");
                    if (parts.length != 0) {
                        StringBuilder builder = new StringBuilder();
                        // One letter is taken per non-empty word, stopping at two. "mary  ann
                        // smith" splits into "mary", "", "ann", "smith", skips the empty word, and
                        // gives "MA".
                        for (String part : parts) {
                            if (part != null && !part.isEmpty()) {
                                builder.append(part.charAt(0));
                            }
                            if (builder.length() == 2) {
                                break;
                            }
                        }
                        if (builder.length() != 0) {
                            initials = builder.toString().toUpperCase();
                        }
                    }
                }

                avatar.label.setText(initials);
            } else {
                // With neither a photo nor a name, the placeholder icon is shown.
                avatar.icon.setVisibility(View.VISIBLE);
                avatar.label.setVisibility(View.GONE);
                ImageView icon = avatar.icon;
                icon.setImageResource(R.drawable.icon_no_contact);
            }
        }
    }

    public void setSearchResult(ActionListener searchResult) {
        this.searchResult = searchResult;
    }
}
