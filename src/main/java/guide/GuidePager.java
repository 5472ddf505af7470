/*
 * A horizontal bar with a back button, a weighted spacer and a next button, whose taps go through
 * GuideButtonListener to updatePage. updatePage pushes the new page into the GuideController set
 * by setPageChangeResult. It also swaps the row texts, fades the logo and shows or hides the back
 * controls.
 */
package guide;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.i_2;

import app.home.LauncherUtils;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.MyText;

import app.task.DelayedRunnable;

public final class GuidePager extends LinearLayout {
    public boolean animating;
    public final ImageView backButton;
    public final View backSpacer;
    public final MyText nextButton;
    public int page;
    public PageListener listener;
    public final Handler handler;
    public final i_2 hideRunnable;

    public GuidePager(Context context) {
        super(context);
        hideRunnable = new i_2(this,26);
        page = 0;
        this.setOrientation(LinearLayout.HORIZONTAL);
        LayoutTransition clipBoundsTransition = new LayoutTransition();
        // The layout transition animates the back button and spacer as they appear or disappear.
        this.setLayoutTransition(clipBoundsTransition);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int padding = width * 4 / 100;
        backButton = new ImageView(context);
        int color = Color.parseColor("#A4A4A4");
        // The same radius, 19% of the screen width, is passed for both button backgrounds.
        float rad = 19.0f * width / 100.0f;
        Drawable drawableCircle = LauncherUtils.createRoundedDrawable(rad, color);
        backButton.setBackground(drawableCircle);
        backButton.setPadding(padding, padding, padding, padding);
        backButton.setImageResource(R.drawable.ic_back_guild);
        backButton.setVisibility(View.GONE);
        backButton.setOnClickListener(new GuideButtonListener(this, 0));
        // The back button has a fixed width of 16% of the screen. Once it and the spacer are
        // visible, the rest is split 1 to 2 between spacer and next button; on page 0 the next
        // button takes the whole width.
        addView(backButton, width * 16 / 100, ViewGroup.LayoutParams.MATCH_PARENT);

        backSpacer = new View(context);
        backSpacer.setVisibility(View.GONE);
        addView(backSpacer, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        nextButton = new MyText(context);
        drawableCircle = LauncherUtils.createRoundedDrawable(rad, Color.parseColor("#5390FF"));
        nextButton.setBackground(drawableCircle);
        nextButton.setTextColor(Color.WHITE);
        nextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, width * 4.9f / 100);
        nextButton.setGravity(Gravity.CENTER);
        nextButton.setText(R.string.next);
        nextButton.setOnClickListener(new GuideButtonListener(this,1));
        addView(nextButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2));
        // A Handler built without a Looper argument binds to the constructing thread's Looper, so
        // the pager must be created on a thread that has one.
        handler = new Handler();
    }

    public void setPageChangeResult(PageListener delegate) {
        // Set event page change
        listener = delegate;
    }

    public final void updatePage() {
        PageListener delegate = listener;
        int page = this.page;
        // The cast needs setPageChangeResult to have received a GuideController first. With a null
        // listener, the currentPage write throws.
        GuideController controller = (GuideController) delegate;
        controller.currentPage = page;
        // The policy row ignores the resource argument, so its text depends only on the page.
        controller.policyLine.setDescription(page, 1);
        // Page 0 shows welcome_to over app_name, and page 1 shows app_name over set_as_default.
        int welcomeText;
        if (page > 0)
            welcomeText = com.karumi.dexter.R.string.app_name;
        else
            welcomeText = R.string.welcome_to;
        controller.welcomeLine.setDescription(page, welcomeText);
        int appText;
        if (page == 1)
            appText = R.string.set_as_default;
        else
            appText = com.karumi.dexter.R.string.app_name;
        controller.appNameLine.setDescription(page, appText);
        // Fade the logo out
        View logo = controller.logoView;
        // The drop uses integer division, so a 200 px logo moves down 10 px while it fades over
        // 300 ms.
        logo.animate().alpha(0.0f).translationY(logo.getHeight() / 20).setDuration(300L)
                .withEndAction(new DelayedRunnable(controller, 12)).start();
        if (this.page != 0) {
            // Visibility changes only when it differs from the wanted state, so the layout
            // transition runs only on real changes.
            if (backSpacer.getVisibility() == View.GONE) {
                backSpacer.setVisibility(View.VISIBLE);
                backButton.setVisibility(View.VISIBLE);
            }
        } else if (backSpacer.getVisibility() == View.VISIBLE) {
            backSpacer.setVisibility(View.GONE);
            backButton.setVisibility(GONE);
        }
        handler.postDelayed(hideRunnable, 700);
    }

}
