/*
 * A smooth scroller whose speed depends on kind; the scroll direction always comes from the given
 * LinearLayoutManager.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

/** kind 4: a smooth scroller five times faster than the default one, for a LinearLayoutManager. */
public final class l0_2 extends LinearSmoothScroller {
    public final int kind;
    public final LinearLayoutManager manager;

    public l0_2(int kind, Context context, LinearLayoutManager manager) {
        super(context);
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return manager.computeScrollVectorForPosition(targetPosition);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (kind) {
            case 4:
                // The default is 25 ms per inch, so 5 ms per inch is five times faster: at 480 dpi
                // a pixel takes about 0.01 ms, and 1000 px take about 10 ms.
                return 5f / displayMetrics.densityDpi;
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }
    }
}
