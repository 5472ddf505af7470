/*
 * Horizontal LinearLayoutManager that swaps in its own smooth scroller. Each
 * smoothScrollToPosition call builds a fresh scroller aimed at the requested position and starts
 * it, instead of using the default scroller.
 */
package com.ralsarix.ilauncher.lite.custom;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.l0_2;

public class SpeedyLinearLayoutManager extends LinearLayoutManager {

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {

        // A new scroller is built on every call because a RecyclerView smooth scroller is meant to
        // run only once.
        RecyclerView.SmoothScroller smoothScroller = new l0_2(4, recyclerView.getContext(), this);
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    protected SpeedyLinearLayoutManager() {
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps items in non-reversed
        // order.
        super(null, 0, false);
    }
}
