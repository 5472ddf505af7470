/*
 * Builds a search-result row for a settings entry: a fixed settings icon loaded through Glide with
 * a rounded mask, a one-pixel divider along the top from the icon's end, and a single-line name.
 * setAction stores the ItemSearchSetting and shows its name, and getAction returns that setting's
 * action string, so setAction has to run before getAction.
 */
package app.search.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.ironsource.adapters.ironsource.a_2;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.MyText;
import com.ralsarix.ilauncher.lite.item.ItemSearchSetting;
import app.home.RoundedMaskTransformation;
import com.bumptech.glide.request.RequestOptions;

public final class SearchSettingView extends RelativeLayout{

    public final MyText textView;
    public final View div;

    public ItemSearchSetting setting;

    public SearchSettingView(Context context) {
        super(context);
        int w = getResources().getDisplayMetrics().widthPixels;
        // Icon size and side padding match AppItemView's, 162 and 43 px on 1080, so settings rows
        // line up with app rows.
        int size = w * 15 / 100;
        int pad = w/25;

        ImageView imageView = new ImageView(context);
        // The id lets the divider and the text be placed with END_OF.
        imageView.setId(545);
        ViewGroup.MarginLayoutParams mp = a_2.e(size, size, CENTER_VERTICAL);
        mp.setMargins(pad, 0, pad, 0);
        addView(imageView, mp);

        RequestOptions builder = new RequestOptions();
        builder = builder.transform(new RoundedMaskTransformation());
        Glide.with(context).load(R.drawable.settings_icon).apply(builder)
                .into(imageView);

        div = new View(context);
        div.setBackgroundColor(getResources().getColor(R.color.divider));
        LayoutParams rp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        // With no vertical rule the divider sits at the top of the row.
        rp.addRule(END_OF, imageView.getId());
        addView(div, rp);

        textView = new MyText(context);
        textView.setTextColor(Color.WHITE);
        textView.applyResponsiveStyle(4.0f, 500);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        rp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rp.addRule(CENTER_VERTICAL);
        rp.addRule(END_OF, imageView.getId());
        // The text has no end rule, so it runs to the row's end edge before being ellipsized.
        addView(textView, rp);
    }

    public String getAction() {
        return setting.action;
    }

    public void setAction(ItemSearchSetting setting) {
        this.setting = setting;
        textView.setText(setting.name);
    }

}
