/*
 * Builds one row of a contact's phone list: a weighted column with the number's type label above
 * the number, followed by a message-bubble icon at the end. setPhone fills both texts from an
 * ItemPhone and keeps it in item. The listener passed to setOnItemClick is stored in
 * onClickListener, and the row's own clicks go to a ClickHandler built with the row itself.
 */
package app.search.view;

import android.content.Context;
import android.graphics.Color;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.MyText;
import com.ralsarix.ilauncher.lite.item.ItemPhone;
import app.search.listener.ItemClickListener;
import ui.launcher.ClickHandler;

public final class PhoneItemView extends LinearLayout {

    public final MyText tvType;
    public final MyText tvPhone;
    public ItemPhone item;
    public ItemClickListener onClickListener;

    public PhoneItemView(Context context) {
        super(context);
        final int w = getResources().getDisplayMetrics().widthPixels;

        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout layLeft = new LinearLayout(context);
        layLeft.setOrientation(LinearLayout.VERTICAL);
        // Width 0 with weight 1 lets the text column take all the width the icon leaves.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        int padding = w / 25;
        lp.setMargins(padding, 0, 0, 0);
        addView(layLeft, lp);

        ImageView icon = new ImageView(context);
        icon.setImageResource(R.drawable.ic_bubble_while);
        icon.setPadding(padding, 0, padding, 0);
        // The icon box is 12.5% wide and 4.5% tall with w/25 padding on each side; on 1080 px that
        // is 135 by 48 with 43 px of padding each side, leaving 49 px for the image.
        int sizeI = (int) (w * 12.5 / 100);
        addView(icon, sizeI, (int) (w * 4.5f / 100));

        tvType = new MyText(context);
        tvType.setSingleLine();
        tvType.setTextColor(Color.WHITE);
        tvType.applyResponsiveStyle(3.3f, 400);
        layLeft.addView(tvType, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        tvPhone = new MyText(context);
        tvPhone.setSingleLine();
        tvPhone.setTextColor(Color.parseColor("#b8b8b8"));
        tvPhone.applyResponsiveStyle(2.8f, 400);
        layLeft.addView(tvPhone, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        setOnClickListener(new ClickHandler(this, 4));
    }

    public void setPhone(ItemPhone itemPhone) {
        this.item = itemPhone;
        // getTypeLabelResource turns the phone type code into a string resource id, which
        // setText(int) resolves to the localized label.
        tvType.setText(ContactsContract.CommonDataKinds.Phone.getTypeLabelResource(itemPhone.getType()));
        tvPhone.setText(item.getPhone());
    }

    public void setOnItemClick(ItemClickListener clickListener) {
        this.onClickListener = clickListener;
    }
}
