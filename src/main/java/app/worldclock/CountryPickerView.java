/*
 * Builds a clock sheet laid out like the contact picker and loads its list in the background. The
 * constructor lays out the title, Cancel, search box and list, then starts a thread with an empty
 * list and a handler whose CountryLoadCallback holds that same list. loadCountries fills the list
 * from the bundled country.json, one entry per time zone. It then sends message 1, so the callback
 * runs on the handler's thread. Backdrop taps and Cancel call hidePanel, and swipes go through
 * CountryRowRemover, which needs anchorView set.
 */
package app.worldclock;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.d3_2;
import androidx.emoji2.text.n_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.task.DelayedRunnable;
import app.adapter.MultiTypeAdapter;
import app.home.CountryLoadCallback;
import app.home.DrawerSwipeController;
import app.home.LauncherUtils;
import app.home.card.HomeCard;
import app.listener.ClearClickListener;
import app.menu.BlurSettingsLayout;

import com.google.android.gms.internal.measurement.m4_2;
import com.google.gson.Gson;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.MyText;
import com.ralsarix.ilauncher.lite.item.ItemTimeShow;
import com.ralsarix.ilauncher.lite.viewother.editwidget.item.ItemCountry;
import com.ralsarix.ilauncher.lite.viewother.editwidget.item.ItemTimeZone;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

public final class CountryPickerView extends RelativeLayout {

    public final RelativeLayout panel;
    public final EditText searchField;
    public final ImageView clearButton;
    public final MultiTypeAdapter adapter;

    /**
     * Gives the slide-out distance in hidePanel and is the parent CountryRowRemover removes this
     * view from.
     */
    public BlurSettingsLayout anchorView;

    public HomeCard pickerListener;

    public final void hidePanel() {
        m4_2.q(getContext(), this.searchField);
        // Slides the sheet down by the anchor's height over 350 ms with scale reset to 1, then
        // runs DelayedRunnable with code 25.
        this.panel.animate().scaleX(1f).scaleY(1f)
                .translationY(anchorView.getHeight()).setDuration(350)
                .setInterpolator(new DecelerateInterpolator(1.3f)).withEndAction(new DelayedRunnable(this, 25)).start();
    }

    public CountryPickerView(Context context) {
        super(context);
        // Clicks on the backdrop area that no child consumes hide the sheet.
        setOnClickListener(new CountryPickerClickListener(this, 0));

        int width = getResources().getDisplayMetrics().widthPixels;
        int c;
        LayoutParams lp, lp1, lp2, lp3, lp4;

        // c is 4.5% of width, 48 px at 1080. half (24) and 2c (96) are derived from it below.
        c = (int) (((float) width * 4.5f) / 100f);

        panel = new RelativeLayout(context);

        int color = Color.parseColor("#1c1c1e");
        // Top corners are rounded by 21% of width. The sheet starts 26% of width down (280 px at
        // 1080), leaving a backdrop strip above it.
        panel.setBackground(LauncherUtils.createTopCornerDrawable(color, width * 21 / 100));

        lp = new LayoutParams(-1, -1);
        lp.setMargins(0, width * 26 / 100, 0, 0);
        addView(panel, lp);

        MyText textTitle = new MyText(context);
        // Ids 343 to 346 are fixed so the RelativeLayout rules can reference the title, Cancel,
        // the search icon and the clear button.
        textTitle.setId(343);
        textTitle.setText(R.string.title_clock);
        textTitle.setTextColor(Color.WHITE);
        textTitle.applyResponsiveStyle(3.2f, 400);

        lp1 = new LayoutParams(-2, -2);
        lp1.setMargins(0, width / 50, 0, width / 25);
        lp1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        panel.addView(textTitle, lp1);

        MyText cancelBtn = new MyText(context);

        cancelBtn.setId(344);
        cancelBtn.setOnClickListener(new CountryPickerClickListener(this, 1));
        cancelBtn.setText(com.ironsource.sdk.mediation.R.string.cancel);
        cancelBtn.applyResponsiveStyle(4f, 400);

        int color2 = Color.parseColor("#e6a651");
        cancelBtn.setTextColor(color2);

        int half = c / 2;
        cancelBtn.setPadding(c, half, c, half);

        lp2 = com.ironsource.adapters.ironsource.a_2.e(-2, -2, 21);
        // Cancel sits under the title.
        lp2.addRule(RelativeLayout.BELOW, textTitle.getId());
        panel.addView(cancelBtn, lp2);

        RelativeLayout searchLayout = new RelativeLayout(context);
        searchLayout.setFocusableInTouchMode(true);

        // Corner radius is 13.5% of width, 145.8 px at 1080.
        float radius = ((float) width * 13.5f) / 100f;
        searchLayout.setBackground(LauncherUtils.createRoundedDrawable(radius, Color.parseColor("#30ffffff")));
        lp3 = new LayoutParams(-1, -1);
        // The search box shares Cancel's row and height and ends at Cancel's start.
        lp3.addRule(RelativeLayout.ALIGN_TOP, cancelBtn.getId());
        lp3.addRule(RelativeLayout.START_OF, cancelBtn.getId());
        lp3.addRule(RelativeLayout.ALIGN_BOTTOM, cancelBtn.getId());
        lp3.setMargins(c, 0, 0, 0);
        panel.addView(searchLayout, lp3);

        ImageView iconSearch = new ImageView(context);
        iconSearch.setId(345);
        iconSearch.setImageResource(R.drawable.ic_search);
        iconSearch.setColorFilter(Color.parseColor("#a0a0a7"));
        iconSearch.setPadding(half, half, half, half);
        int c3 = c * 2;
        searchLayout.addView(iconSearch, c3, -1);

        clearButton = new ImageView(context);
        clearButton.setOnClickListener(new ClearClickListener(this, 5));
        clearButton.setVisibility(View.GONE);
        clearButton.setImageResource(R.drawable.ic_del);
        clearButton.setColorFilter(Color.parseColor("#a0a0a7"));
        clearButton.setId(346);
        // INVISIBLE overrides the earlier GONE and keeps the 2c slot, so the field's width does
        // not change when the button shows.
        clearButton.setVisibility(View.INVISIBLE);
        clearButton.setPadding(half, half, half, half);
        lp4 = new LayoutParams(c3, -1);
        lp4.addRule(RelativeLayout.ALIGN_PARENT_END);
        searchLayout.addView(clearButton, lp4);

        EditText editText = new EditText(context);
        searchField = editText;
        searchField.setBackgroundColor(0);
        searchField.setTextColor(Color.WHITE);
        searchField.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((float) width * 3.8f) / 100f);
        searchField.setGravity(Gravity.CENTER_VERTICAL);
        searchField.setHintTextColor(Color.parseColor("#a0a0a7"));
        searchField.setHint(R.string.search);

        LayoutParams lp6 = new LayoutParams(-1, -1);
        lp6.addRule(RelativeLayout.END_OF, iconSearch.getId());
        // The field fills the space between the search icon and the clear button.
        lp6.addRule(RelativeLayout.START_OF, clearButton.getId());
        searchLayout.addView(editText, lp6);

        editText.addTextChangedListener(new d3_2(this, 5));

        RecyclerView recyclerView = new RecyclerView(context);

        CountryRowRemover adapterCallback = new CountryRowRemover(this);
        // The adapter and the swipe controller each get their own remover, and both act on this
        // view.
        adapter = new MultiTypeAdapter(adapterCallback);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        LayoutParams lp7 = new LayoutParams(-1, -1);
        lp7.addRule(RelativeLayout.BELOW, cancelBtn.getId());
        lp7.setMargins(0, c, 0, 0);
        panel.addView(recyclerView, lp7);

        CountryRowRemover swipeCallback = new CountryRowRemover(this);
        new DrawerSwipeController(recyclerView, panel, swipeCallback);

        // Filled on the background thread and read by the callback once the handler's message
        // arrives.
        ArrayList<ItemTimeShow> countries = new ArrayList<>();
        // Handler(Callback) binds to the Looper of the constructing thread, so the constructor
        // must run on a thread that has one.
        Handler handler = new Handler(new CountryLoadCallback(1, this, countries));
        // The background task receives this view, the list and the handler.
        new Thread(new n_2(this, countries, handler, 20)).start();
    }

    // Reads the bundled country list, adds one entry per time zone, then signals the handler.
    public static void loadCountries(CountryPickerView view, ArrayList<ItemTimeShow> countries, Handler handler) {
        // Stays empty if the asset cannot be read, which skips parsing.
        String str = "";
        try {
            InputStream inputStream = view.getContext().getAssets().open("country.json");
            // The buffer is sized from available() and filled by a single read call.
            byte[] bArr = new byte[inputStream.available()];
            inputStream.read(bArr);
            inputStream.close();
            // Decoded with the platform default charset.
            str = new String(bArr);
        } catch (IOException unused) {
        }

        if (!str.isEmpty()) {
            Type type = new CountryListType().type;
            ArrayList arrayList = new Gson().fromJson(str, type);

            // A null or empty result adds nothing, but the handler is still signalled below.
            if (arrayList != null && arrayList.size() > 0) {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ItemCountry country = (ItemCountry) it.next();
                    for (ItemTimeZone zone : country.timezones) {
                        // Each zone becomes one entry. For example, a country with three zones
                        // gives three entries that share its alpha3 code and name.
                        countries.add(new ItemTimeShow(country.alpha3, country.name, zone.name, zone.offset, zone.shortname));
                    }
                }
            }
        }

        // Sent whether or not anything was added, so the callback also runs with an empty list.
        handler.sendEmptyMessage(1);
    }
}
