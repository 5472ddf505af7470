/*
 * Shows a help screen of numbered instructions, one TextView per step. Each text is built by
 * buildStepHtml as two coloured HTML fragments: a blue step label and the step's content. The
 * content colour follows the theme setting inherited from ThemedActivity. In dark theme the screen
 * also recolours its background, back icon, title, five rounded panels and five content labels so
 * they stay readable.
 */
package com.ralsarix.ilauncher.lite.activity.help;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import ui.theme2.ThemedActivity;

import com.applovin.impl.a.a.c_2;
import com.ralsarix.ilauncher.lite.R;

public class ActivityHelp extends ThemedActivity {
    public ActivityHelp() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        TextView tv_title = findViewById(R.id.tv_title);
        ImageView im_back = findViewById(R.id.im_back);
        im_back.setOnClickListener(new c_2(this, 8));

        ((TextView) findViewById(R.id.tv_01)).setText(Html.fromHtml(buildStepHtml(R.string.step_1, R.string.c_step_01, settings.themeLight)));
        ((TextView) findViewById(R.id.tv_02)).setText(Html.fromHtml(buildStepHtml(R.string.step_2, R.string.c_step_02, settings.themeLight)));
        ((TextView) findViewById(R.id.tv_41)).setText(Html.fromHtml(buildStepHtml(R.string.step_1, R.string.c_step_1, settings.themeLight)));
        ((TextView) findViewById(R.id.tv_42)).setText(Html.fromHtml(buildStepHtml(R.string.step_2, R.string.c_step_2, settings.themeLight)));
        ((TextView) findViewById(R.id.tv_43)).setText(Html.fromHtml(buildStepHtml(R.string.step_3, R.string.c_step_3, settings.themeLight)));
        ((TextView) findViewById(R.id.tv_44)).setText(Html.fromHtml(buildStepHtml(R.string.step_4, R.string.c_step_4, settings.themeLight)));

        // The light branch only swaps the main background, because the layout's own colours
        // already suit light theme.
        if (settings.themeLight) {
            findViewById(R.id.v_main).setBackgroundColor(getResources().getColor(R.color.color_bg_main));
        } else {
            findViewById(R.id.v_main).setBackgroundColor(getResources().getColor(R.color.color_bg_main_dark));
            im_back.setColorFilter(Color.WHITE);
            tv_title.setTextColor(Color.WHITE);
            // All five step panels, l_0 to l_4, get the dark rounded background.
            findViewById(R.id.l_0).setBackgroundResource(R.drawable.bg_rounf_black);
            findViewById(R.id.l_1).setBackgroundResource(R.drawable.bg_rounf_black);
            findViewById(R.id.l_2).setBackgroundResource(R.drawable.bg_rounf_black);
            findViewById(R.id.l_3).setBackgroundResource(R.drawable.bg_rounf_black);
            findViewById(R.id.l_4).setBackgroundResource(R.drawable.bg_rounf_black);
            ((TextView) findViewById(R.id.tv_content_0)).setTextColor(Color.WHITE);
            ((TextView) findViewById(R.id.tv_content_1)).setTextColor(Color.WHITE);
            ((TextView) findViewById(R.id.tv_content_2)).setTextColor(Color.WHITE);
            ((TextView) findViewById(R.id.tv_content_3)).setTextColor(Color.WHITE);
            ((TextView) findViewById(R.id.tv_content_4)).setTextColor(Color.WHITE);
        }

    }

    /**
     * Joins a title and content string resource into HTML for Html.fromHtml. For example, with
     * light true, a title "Step 1" and content "Tap Set", it returns <font color=#5390FF>Step 1
     * </font> <font color=#000000>Tap Set</font>. The strings are inserted unescaped, so any
     * markup in them is read as HTML.
     */
    public final String buildStepHtml(int title, int content, boolean light) {
        // The hex value has no '#' because the template adds it.
        String color = light ? "000000" : "ffffff";
        return "<font color=#5390FF>" + getString(title) + " </font> <font color=#"
                + color + ">" + getString(content) + "</font>";
    }
}
