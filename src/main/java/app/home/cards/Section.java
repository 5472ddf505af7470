/*
 * Base for the home cards. Each one appends a header row holding a title, then a rounded
 * translucent content container, to the parent layout in that order. All sizes derive from the
 * screen width, and subclasses reuse width and margin for their own rows. setContentVisible shows
 * or hides the header and content together, keeping the header hidden for sections with no title.
 */
package app.home.cards;

import android.animation.LayoutTransition;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralsarix.ilauncher.lite.custom.MyText;

import app.home.LauncherUtils;

public abstract class Section {

    public final LinearLayout parent;
    /**
     * A vertical LinearLayout when isVertical is true, otherwise a RelativeLayout; subclasses add
     * their rows here.
     */
    public final ViewGroup content;
    public final LinearLayout header;
    public final int width;
    public final int margin;
    /**
     * A value of 0 means no title: the title text is left empty and the header stays hidden even
     * when the content is visible.
     */
    public final int titleRes;

    public Section(LinearLayout parent, boolean isVertical, int idName) {
        this.parent = parent;
        this.titleRes = idName;
        this.header = new LinearLayout(parent.getContext());

        if (isVertical) {
            LinearLayout l = new LinearLayout(parent.getContext());
            l.setOrientation(LinearLayout.VERTICAL);
            this.content = l;
        } else {
            this.content = new RelativeLayout(parent.getContext());
        }

        this.width = parent.getResources().getDisplayMetrics().widthPixels;
        // The margin is 1.9% of the screen width, e.g. 1080 * 1.9 / 100 = 20.52, truncated to 20
        // px.
        this.margin = (int) (width * 1.9f / 100);
        // The corner radius is one eighth of the screen width, e.g. 135 px on a 1080 px screen.
        Drawable bg = LauncherUtils.createRoundedDrawable(width / 8f,
                Color.parseColor("#30ffffff"));
        content.setBackground(bg);
        // Enabling CHANGING animates the container's size when subclasses show or hide rows inside
        // it.
        LayoutTransition layoutTransition = new LayoutTransition();
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
        content.setLayoutTransition(layoutTransition);
        header.setGravity(Gravity.CENTER_VERTICAL);
        // The header is added before the content so the title sits above the card.
        parent.addView(header, -1, -2);
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(-1, -2);
        llParams.setMargins(margin, 0, margin, margin);
        parent.addView(content, llParams);
        MyText tv = new MyText(parent.getContext());
        int padding = margin * 3 / 2;
        tv.setPadding(padding, margin, padding, margin);
        tv.applyResponsiveStyle(4.5f, 600);
        if (idName != 0) {
            tv.setText(idName);
        }
        tv.setTextColor(Color.WHITE);
        // Zero width with weight 1 lets the title fill the spare space, pushing later header views
        // such as a toggle to the right end.
        header.addView(tv, new LinearLayout.LayoutParams(0, -2, 1f));
    }

    public final void setContentVisible(boolean check) {
        if (check) {
            if (titleRes != 0) {
                header.setVisibility(View.VISIBLE);
            } else {
                header.setVisibility(View.GONE);
            }
            content.setVisibility(View.VISIBLE);
        } else {
            header.setVisibility(View.GONE);
            content.setVisibility(View.GONE);
        }
    }

}
