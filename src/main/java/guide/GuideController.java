/*
 * Builds the guide layout inside a RelativeLayout: a bottom image, with a vertical banner laid
 * exactly over it that holds two gradient title rows, a policy row and the navigation pager. The
 * controller is the pager's listener, and the pager's updatePage writes currentPage and swaps the
 * three rows' texts on each page change. Every size is a percentage of the screen width in pixels.
 */
package guide;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.measurement.m4_2;
import com.ralsarix.ilauncher.lite.R;

import host.GuideHost;

public final class GuideController implements PageListener, View.OnClickListener {
    public final GuideTextRow welcomeLine;
    public final GuideTextRow appNameLine;
    public final GuideTextRow policyLine;
    public final ImageView logoView;
    public final GuideHost host;
    /**
     * Mirrors the pager's page and is written by GuidePager.updatePage. onClick reads it to decide
     * whether the policy row reacts.
     */
    public int currentPage;

    public GuideController(RelativeLayout rootLayout, ImageView logoImageView, GuideHost baseApp) {

        currentPage = 0;
        // Main parameters
        logoView = logoImageView;
        host = baseApp;
        // Base unit for the sizes below. On a 1080 px wide screen, margin is 64 (6% of 1080 is
        // 64.8, truncated), the title text is 68.04 px and the policy text is 36.72 px.
        int width = rootLayout.getResources().getDisplayMetrics().widthPixels;

        // Bottom background image
        ImageView bottomImage = new ImageView(rootLayout.getContext());
        // The image gets a fixed id so that the banner's ALIGN_TOP and ALIGN_BOTTOM rules can
        // refer to it.
        int bottomImageId = 1332;
        bottomImage.setId(bottomImageId);
        bottomImage.setAdjustViewBounds(true);
        bottomImage.setImageResource(R.drawable.bg_im_guild);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        imageParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rootLayout.addView(bottomImage, imageParams);

        // Banner containing title + policy
        int margin = (int) (6.0f * width / 100.0f);
        LinearLayout bannerLayout = new LinearLayout(rootLayout.getContext());
        bannerLayout.setOrientation(LinearLayout.VERTICAL);
        bannerLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // Together these two rules stretch the MATCH_PARENT banner over the image's vertical
        // bounds rather than the whole parent.
        bannerParams.addRule(RelativeLayout.ALIGN_TOP, bottomImageId);
        bannerParams.addRule(RelativeLayout.ALIGN_BOTTOM, bottomImageId);
        rootLayout.addView(bannerLayout, bannerParams);

        // Title row 1
        welcomeLine = new GuideTextRow(rootLayout.getContext());
        float titleFontSize = width * 6.3f / 100; // Kept in float for calculations
        welcomeLine.setTextStyle(titleFontSize, R.string.welcome_to, true, true);
        ViewGroup.MarginLayoutParams welcomeParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        welcomeParams.setMargins(0, margin * 5 / 2, 0, 0);
        bannerLayout.addView(welcomeLine, welcomeParams);

        // Title row 2
        appNameLine = new GuideTextRow(rootLayout.getContext());
        appNameLine.setTextStyle(titleFontSize, com.karumi.dexter.R.string.app_name, true, true);
        ViewGroup.MarginLayoutParams appNameParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // The negative top margin pulls the second title up toward the first. With margin 64 it is
        // -21, because integer division truncates toward zero.
        appNameParams.setMargins(0, -margin / 3, 0, margin);
        bannerLayout.addView(appNameLine, appNameParams);

        // Policy info
        policyLine = new GuideTextRow(rootLayout.getContext());
        policyLine.setOnClickListener(this);
        float policyTextSize = width * 3.4f / 100; // Kept in float
        policyLine.setTextStyle(policyTextSize, R.string.guild_content, false, false);
        ViewGroup.MarginLayoutParams policyLineParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        policyLineParams.setMargins(0, 0, 0, margin * 3 / 2);
        bannerLayout.addView(policyLine, policyLineParams);

        // Button section
        GuidePager navigationBar = new GuidePager(rootLayout.getContext());
        navigationBar.setPageChangeResult(this);
        // The pager is 12% of the width tall, 129 px on a 1080 px screen, with side and bottom
        // margins of 76 px when margin is 64.
        ViewGroup.MarginLayoutParams navParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                width * 12 / 100
        );
        navParams.setMargins(margin * 6 / 5, 0, margin * 6 / 5, margin * 6 / 5);
        bannerLayout.addView(navigationBar, navParams);

    }

    @Override
    public final void onClick(View v) {
        // On page 0 the policy row shows plain guide text, so a tap passes the context and a fixed
        // string to m4_2.x only from page 1 onward.
        if (currentPage > 0)
            m4_2.x(v.getContext(), "https://guide-policy.example");
    }
}
