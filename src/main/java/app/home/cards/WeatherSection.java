/*
 * Builds one of two layouts chosen by type. Type 1 makes four history rows that report back to
 * this section and shows the card at once. Any other type makes two centered single-line texts, a
 * first line and a second with larger style values, and leaves the card hidden. itemViews holds
 * either the row array or the first text, so callers must cast it according to the type used.
 * evaluate runs a j_2 parser over a string and returns its value.
 */
package app.home.cards;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.j_2;

import com.ralsarix.ilauncher.lite.custom.MyText;

import app.search.view.SwipeHistoryView;
import app.search.listener.HistoryResultListener;

public final class WeatherSection extends Section implements HistoryResultListener {

    /**
     * Holds a SwipeHistoryView[4] for type 1, otherwise a MyText; detailView is assigned only in
     * the second case.
     */
    public final Object itemViews;
    public Object detailView;

    public WeatherSection(LinearLayout parent, int type) {
        // A title of 0 keeps the header hidden whenever the content is shown.
        super(parent, true, 0);
        switch (type) {
            case 1 -> {
                // Each row is 10.9% of the screen width tall, e.g. 117 px at 1080 px.
                int height = (int) (width * 10.9f / 100);
                itemViews = new SwipeHistoryView[4];
                for (int i = 0; i < 4; i++) {
                    ((SwipeHistoryView[]) itemViews)[i] = new SwipeHistoryView(parent.getContext());
                    ((SwipeHistoryView[]) itemViews)[i].setOnItemHisResult(this);
                    ((SwipeHistoryView[]) itemViews)[i].setVisibility(View.GONE);
                    content.addView(((SwipeHistoryView[]) itemViews)[i], -1, height);
                }
                ((SwipeHistoryView[]) itemViews)[0].div.setVisibility(View.GONE);
                setContentVisible(true);
            }
            default -> {
                itemViews = new MyText(parent.getContext());
                ((MyText) itemViews).setTextColor(Color.WHITE);
                ((MyText) itemViews).setSingleLine();
                ((MyText) itemViews).setGravity(Gravity.CENTER_HORIZONTAL);
                ((MyText) itemViews).applyResponsiveStyle(4.5f, 400);
                LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(-1, -2);
                // A double margin above the first text and below the second spaces the pair as one
                // block inside the card.
                llParams.setMargins(margin, margin * 2, margin, 0);
                content.addView(((MyText) itemViews), llParams);
                detailView = new MyText(parent.getContext());
                ((MyText) detailView).setTextColor(Color.WHITE);
                ((MyText) detailView).setSingleLine();
                ((MyText) detailView).setGravity(Gravity.CENTER_HORIZONTAL);
                ((MyText) detailView).applyResponsiveStyle(7.1f, 700);
                LinearLayout.LayoutParams llParams2 = new LinearLayout.LayoutParams(-1, -2);
                llParams2.setMargins(margin, 0, margin, margin * 2);
                content.addView(((MyText) detailView), llParams2);
                setContentVisible(false);
            }
        }
    }

    /**
     * Creates the parser with this section and str, calls c() and then d() for the result. It
     * throws a RuntimeException instead of returning when field b is below the length of d read as
     * a String.
     */
    public final double evaluate(final String str) {
        j_2 parser = new j_2(this, str);
        parser.c();
        double x = parser.d();
        if (parser.b < ((String) parser.d).length()) {
            throw new RuntimeException("Unexpected: " + (char) parser.c);
        }
        return x;
    }

}
