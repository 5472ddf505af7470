/*
 * Builds a contacts sheet below a backdrop strip. The sheet holds a title, a Cancel button, a
 * rounded search box with icon, text field and clear button, and a list underneath. Tapping the
 * backdrop or Cancel calls hidePanel, which slides the sheet down and then runs a follow-up task.
 * The adapter and the list's DrawerSwipeController each get a ContactRowRemover that detaches this
 * view from anchorView, so anchorView has to be set before any of these paths run.
 */
package app.worldclock;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.d3_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.task.DelayedRunnable;
import app.adapter.MultiTypeAdapter;
import app.home.DrawerSwipeController;
import app.home.LauncherUtils;
import app.home.card.HomeCard;
import app.listener.ClearClickListener;
import app.menu.BlurSettingsLayout;

import com.google.android.gms.internal.measurement.m4_2;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.MyText;

public final class ContactPickerView extends RelativeLayout {

    public final RelativeLayout panel;
    public final EditText searchField;
    public final ImageView clearButton;
    public final MultiTypeAdapter adapter;

    /**
     * Read for the slide-out distance in hidePanel, and the parent that ContactRowRemover removes
     * this view from.
     */
    public BlurSettingsLayout anchorView;

    public HomeCard pickerListener;

    public final void hidePanel() {
        m4_2.q(getContext(), searchField);
        // Slides the sheet down by the anchor's full height over 350 ms while resetting scale to
        // 1. When the animation ends it runs DelayedRunnable with code 26.
        panel.animate().scaleX(1f).scaleY(1f)
                .translationY(anchorView.getHeight()).setDuration(350)
                .setInterpolator(new DecelerateInterpolator(1.3f)).withEndAction(new DelayedRunnable(this, 26)).start();
    }

    public ContactPickerView(Context context) {
        super(context);
        // Clicks on this full-screen view that no child consumes hide the sheet.
        setOnClickListener(new ContactPickerClickListener(this, 0));

        int width = getResources().getDisplayMetrics().widthPixels;
        int c;
        LayoutParams lp, lp1, lp2, lp3, lp4;

        // Base spacing c is 4.5% of width, for example 48 px at 1080.
        c = (int) (((float) width * 4.5f) / 100f);

        panel = new RelativeLayout(context);

        // Top corners are rounded by 21% of width, 226 px at 1080.
        panel.setBackground(LauncherUtils.createTopCornerDrawable(
                Color.parseColor("#1c1c1e"),
                width * 21 / 100
        ));

        lp = new LayoutParams(-1, -1);
        // The sheet starts 26% of width down, 280 px at 1080. The strip above it stays part of
        // this view and acts as the backdrop.
        lp.setMargins(0, width * 26 / 100, 0, 0);
        addView(panel, lp);

        MyText textTitle = new MyText(context);
        // Fixed ids let the RelativeLayout rules below refer to the title, Cancel, the search icon
        // and the clear button.
        textTitle.setId(343);
        textTitle.setText(R.string.contacts);
        textTitle.setTextColor(Color.WHITE);
        textTitle.applyResponsiveStyle(3.2f, 400);

        lp1 = new LayoutParams(-2, -2);
        lp1.setMargins(0, width / 50, 0, width / 25);
        lp1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        panel.addView(textTitle, lp1);

        MyText cancelBtn = new MyText(context);
        cancelBtn.setId(344);
        cancelBtn.setOnClickListener(new ContactPickerClickListener(this, 1));
        cancelBtn.setText(com.ironsource.sdk.mediation.R.string.cancel);
        cancelBtn.applyResponsiveStyle(4f, 400);
        cancelBtn.setTextColor(Color.parseColor("#e6a651"));

        // half is c / 2, 24 px at 1080. Cancel gets c of horizontal padding and half of vertical
        // padding, and both icons use half on every side.
        int half = c / 2;
        cancelBtn.setPadding(c, half, c, half);
        lp2 = com.ironsource.adapters.ironsource.a_2.e(-2, -2, 21);
        lp2.addRule(RelativeLayout.BELOW, textTitle.getId());
        panel.addView(cancelBtn, lp2);

        RelativeLayout searchLayout = new RelativeLayout(context);
        searchLayout.setFocusableInTouchMode(true);
        float radius = ((float) width * 13.5f) / 100f;
        searchLayout.setBackground(LauncherUtils.createRoundedDrawable(
                radius,
                Color.parseColor("#30ffffff")
        ));
        lp3 = new LayoutParams(-1, -1);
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
        // The icon is 2c wide (96 px at 1080) and as tall as the search box.
        searchLayout.addView(iconSearch, c3, -1);

        clearButton = new ImageView(context);
        clearButton.setOnClickListener(new ClearClickListener(this, 6));
        clearButton.setVisibility(View.GONE);
        clearButton.setImageResource(R.drawable.ic_del);
        clearButton.setColorFilter(Color.parseColor("#a0a0a7"));
        clearButton.setId(346);
        // The last visibility call wins. INVISIBLE keeps the button's 2c slot, so the text field's
        // end edge stays put when the button appears.
        clearButton.setVisibility(View.INVISIBLE);
        clearButton.setPadding(half, half, half, half);
        lp4 = new LayoutParams(c3, -1);
        lp4.addRule(RelativeLayout.ALIGN_PARENT_END);
        searchLayout.addView(clearButton, lp4);

        EditText editText = new EditText(context);
        searchField = editText;
        // Transparent, so the search box's rounded background shows through.
        searchField.setBackgroundColor(0);
        searchField.setTextColor(Color.WHITE);
        searchField.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((float) width * 3.8f) / 100f);
        searchField.setGravity(Gravity.CENTER_VERTICAL);
        searchField.setHintTextColor(Color.parseColor("#a0a0a7"));
        searchField.setHint(R.string.search);

        LayoutParams lp6 = new LayoutParams(-1, -1);
        // The field fills the space between the search icon and the clear button.
        lp6.addRule(RelativeLayout.END_OF, iconSearch.getId());
        lp6.addRule(RelativeLayout.START_OF, clearButton.getId());
        searchLayout.addView(editText, lp6);

        editText.addTextChangedListener(new d3_2(this, 6));

        RecyclerView recyclerView = new RecyclerView(context);

        ContactRowRemover adapterCallback = new ContactRowRemover(this);
        adapter = new MultiTypeAdapter(context, adapterCallback);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        LayoutParams lp11 = new LayoutParams(-1, -1);
        lp11.addRule(RelativeLayout.BELOW, cancelBtn.getId());
        lp11.setMargins(0, c, 0, 0);
        // The list fills the sheet below Cancel after a gap of c.
        panel.addView(recyclerView, lp11);

        // A second remover instance; both instances remove this view from anchorView.
        ContactRowRemover swipeCallback = new ContactRowRemover(this);
        new DrawerSwipeController(recyclerView, panel, swipeCallback);
    }
}
