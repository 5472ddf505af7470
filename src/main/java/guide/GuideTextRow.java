/*
 * Centers one GradientTextView between two equal-weight spacers and changes its text per page.
 * setTextStyle must run first, because it stores the flags that setDescription branches on. Rows
 * without a gradient pick their text from the page alone. Alt-font gradient rows fade out and
 * leave the new resource in pendingTextRes, and other gradient rows switch text at once.
 */
package guide;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.ralsarix.ilauncher.lite.R;

import app.task.DelayedRunnable;

public final class GuideTextRow extends LinearLayout {
    public boolean useAltFont;
    public boolean gradientEnabled;
    public final GradientTextView textView;
    public final View spacer;

    public GuideTextRow(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        LayoutTransition clipBoundsTransition = new LayoutTransition();
        setLayoutTransition(clipBoundsTransition);
        int size = 10;
        spacer = new View(context);
        // Both spacers have weight 1 and a height of only 10 px, so the wrap-content text between
        // them stays horizontally centered.
        addView(spacer, new LayoutParams(0, size, 1));
        textView = new GradientTextView(getContext());
        addView(textView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        View dummy = new View(context);
        addView(dummy, new LayoutParams(0, size, 1));
    }

    public final void setTextStyle(float textSize, int textId, boolean altFont, boolean hasGradient) {
        gradientEnabled = hasGradient;
        useAltFont = altFont;
        GradientTextView guideText = textView;
        Context context;
        String fontPath;
        // The typeface is loaded from assets on every call: the alt flag picks IOS_2.ttf,
        // otherwise IOS_1.otf is used.
        if (altFont) {
            context = getContext();
            fontPath = "fonts/IOS_2.ttf";
            guideText.setTypeface(Typeface.createFromAsset(context.getAssets(), fontPath));
        } else {
            context = getContext();
            fontPath = "fonts/IOS_1.otf";
            guideText.setTypeface(Typeface.createFromAsset(context.getAssets(), fontPath));
        }
        guideText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // This only turns the gradient off. Gradient rows keep the default, and their shader is
        // created on the first draw.
        if (!hasGradient) guideText.setShowGradient(false);
        guideText.setText(textId);
    }

    public final void setDescription(int page, int resId) {
        boolean gradientEnabled = this.gradientEnabled;
        GradientTextView guideText = textView;
        if (!gradientEnabled) {
            if (page != 0) {
                String policyText = getContext().getString(R.string.guild_policy);
                SpannableString spanString = new SpannableString(policyText);
                // The underline covers the whole policy text, which GuideController treats as
                // tappable from page 1.
                spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
                guideText.setText(spanString);
            } else
                guideText.setText(R.string.guild_content);
        } else {
            if (useAltFont) {
                // Fade the text out; the new text is applied when the animation ends
                guideText.pendingTextRes = resId;
                // The text drops by a quarter of its height as it fades, so an 80 px tall view
                // moves 20 px.
                guideText.animate().alpha(0.0f).translationY(guideText.getHeight() / 4).setDuration(300L)
                        .withEndAction(new DelayedRunnable(guideText, 11)).start();
            } else
                guideText.setText(resId);
        }
    }
}
