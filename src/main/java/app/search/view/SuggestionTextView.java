/*
 * Draws an inline autocomplete over the search field: the typed text in white, a faint rounded
 * highlight from the end of the typed text to the right edge, the rest of the suggestion in white
 * on top of it, and a dimmer " - Open" after the full suggestion. setTexts stores both strings,
 * updates isMatch and requests a redraw.
 */
package app.search.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public final class SuggestionTextView extends View {
    public String typed;
    public String suggestion;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean isMatch;
    public final Rect r;

    public SuggestionTextView(Context context) {
        super(context);
        final int w = getResources().getDisplayMetrics().widthPixels;
        textPaint.setTextSize(w * 4.5f / 100);
        textPaint.setTextAlign(Paint.Align.LEFT);
        r = new Rect();
    }

    public void setTexts(String typed, String suggestion) {
        this.typed = typed;
        this.suggestion = suggestion;
        // The same test as onDraw's early return, so isMatch is true exactly when something is
        // drawn; it compares only lengths, so typed "ma" with suggestion "Maps" matches and "ps"
        // is drawn after it.
        isMatch = typed != null && suggestion != null
                && suggestion.length() >= typed.length() && !typed.isEmpty();

        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (typed == null || suggestion == null ||
                suggestion.length() < typed.length() || typed.isEmpty()) {
            return;
        }

        // A baseline a third of the text size below the vertical centre roughly centres the
        // glyphs.
        float y = getHeight() / 2 + textPaint.getTextSize() / 3;
        textPaint.setColor(Color.WHITE);
        canvas.drawText(typed, 0, y, textPaint);

        // highlighted background behind the completed part
        float radius = getHeight() / 7f;
        float top = getHeight() / 7f;
        textPaint.setAlpha(30);
        textPaint.getTextBounds(typed, 0, typed.length(), r);
        canvas.drawRoundRect(r.right, top, getWidth(), getHeight() - top, radius, radius, textPaint);

        textPaint.setAlpha(255);
        // Safe to cut here because the check above guarantees the suggestion is at least as long
        // as the typed text.
        String autocompletePart = suggestion.substring(typed.length());
        canvas.drawText(autocompletePart, r.right, y, textPaint);

        textPaint.setAlpha(90);
        // Measures the whole suggestion so " - Open" starts right after its last glyph.
        textPaint.getTextBounds(suggestion, 0, suggestion.length(), r);
        canvas.drawText(" - Open", r.right, y, textPaint);

        textPaint.setAlpha(255);
    }
}
