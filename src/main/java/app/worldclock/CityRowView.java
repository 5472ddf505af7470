/*
 * Builds one city row: an orange name that fills the width and ends in an ellipsis, followed by a
 * menu icon on the right. The row keeps the drag listener CityListView hands it and the time entry
 * its label shows.
 */
package app.worldclock;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import listener.HourlyTouchListener;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.MyText;
import com.ralsarix.ilauncher.lite.item.ItemTimeShow;

public final class CityRowView extends LinearLayout {

    public final MyText nameText;

    public ItemTimeShow timeShow;

    public HistoryResultListener dragListener;

    public CityRowView(final Context context) {
        super(context);
        int width = getResources().getDisplayMetrics().widthPixels;
        int left;
        LayoutParams lp;

        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        nameText = new MyText(context);
        nameText.setTextColor(Color.parseColor("#e6a651"));
        // Text size is 4% of screen width in pixels, for example 43.2 px at 1080.
        nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((float) width * 4f) / 100f);
        nameText.setGravity(Gravity.CENTER_VERTICAL);
        nameText.setSingleLine();
        nameText.setEllipsize(TextUtils.TruncateAt.END);

        left = (int) (((float) width * 4.4f) / 100f);
        // Zero width with weight 1 lets the name take all the space the icon leaves.
        lp = new LayoutParams(0, -1, 1f);
        lp.setMargins(left, 0, 0, 0);
        addView(nameText, lp);

        View setting = new View(context);
        setting.setBackgroundResource(R.drawable.ic_menu);
        // The icon width uses the same 12.4% of width as CityListView's row height, and its right
        // margin is 1% of width.
        int w = (int) (((float) width * 12.4f) / 100f);
        LayoutParams lp1 = new LayoutParams(w, -1);
        lp1.setMargins(0, 0, width / 100, 0);
        addView(setting, lp1);

        setting.setOnTouchListener(new HourlyTouchListener(this, 2));
        nameText.setOnClickListener(new com.applovin.impl.a.a.c_2(this, 27));
    }

    public void setActionDrag(HistoryResultListener dragListener) {
        this.dragListener = dragListener;
    }

    public void setNameCity(ItemTimeShow timeShow) {
        // The first call keeps the given object. Later calls copy new values into that same
        // object, so the row's entry keeps its identity.
        if (this.timeShow == null) {
            this.timeShow = timeShow;
        } else {
            this.timeShow.copyFrom(timeShow);
        }

        // For example, shortname "EST" and nameCountry "United States" give "EST, United States".
        String nameCountry = timeShow.shortname + ", " + timeShow.nameCountry;
        nameText.setText(nameCountry);
    }
}
