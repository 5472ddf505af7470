/*
 * Draws an on/off switch from three stacked views and keeps their look in step with flipped. The
 * two tracks cross-fade by alpha, and the knob slides by translation. Every size depends on the
 * height, so the backgrounds and the knob are rebuilt in onSizeChanged. setStatus changes the
 * state directly without calling statusResult, while taps go to the click handler set in the
 * constructor.
 */
package app.toggle;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import app.home.LauncherUtils;

import com.applovin.impl.a.a.c_2;

/**
 * On/off switch: a grey track (offView), a green track (onView) and a round knob (sliding). A tap
 * flips it with an animation and then tells statusResult; setStatus sets it without telling.
 */
public final class ItemStatusListener extends RelativeLayout {

    public final View offView;
    public final View onView;
    public final View sliding;
    public boolean flipped;
    public ToggleStatusListener statusResult;

    public ItemStatusListener(Context context) {
        super(context);
        offView = new View(context);
        // Add order is drawing order: the grey track, the green track above it, then the knob on
        // top.
        addView(offView, -1, -1);
        onView = new View(context);
        // The green track starts transparent, so a new switch reads as off.
        onView.setAlpha(0.0f);
        addView(onView, -1, -1);
        sliding = new View(context);
        addView(sliding);
        setOnClickListener(new c_2(this, 14));
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        offView.setBackground(LauncherUtils.createRoundedDrawable(h / 2f, Color.parseColor("#e9e9ea")));
        onView.setBackground(LauncherUtils.createRoundedDrawable(h / 2f, Color.parseColor("#34c759")));
        // The knob inset is 1/14 of the height: at 56 px the inset is 4 and the knob 48 px square.
        // In the on state the knob is moved w - h, the width left beside a full-height square.
        int inset = h / 14;
        sliding.setBackground(LauncherUtils.createRoundedDrawable(h / 2f, Color.WHITE));
        LayoutParams params = new LayoutParams(h - inset * 2, h - inset * 2);
        params.setMargins(inset, inset, inset, inset);
        sliding.setLayoutParams(params);
        // The knob is repositioned for the new size from flipped, since setStatus used whatever
        // size existed when it was called.
        sliding.setTranslationX(flipped ? w - h : 0.0f);
    }

    public final void setStatus(boolean status) {
        flipped = status;
        onView.setAlpha(status ? 1.0f : 0.0f);
        offView.setAlpha(status ? 0.0f : 1.0f);
        // Uses the current size. Before layout both are 0, and onSizeChanged moves the knob later.
        sliding.setTranslationX(status ? getWidth() - getHeight() : 0.0f);
    }

    public final void setStatusResult(ToggleStatusListener statusResult) {
        this.statusResult = statusResult;
    }
}
