package com.ralsarix.ilauncher.lite.custom;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.g0_2;
import androidx.recyclerview.widget.l0_2;

public class SpeedyLinearLayoutManager extends LinearLayoutManager {

    @Override
    public final void B0(RecyclerView recyclerView, int position) {

        // A new scroller is built on every call and its target is set before it is passed on.
        g0_2 smoothScroller = new l0_2(4, recyclerView.getContext(), this);
        smoothScroller.a = position;
        C0(smoothScroller);
    }

    protected SpeedyLinearLayoutManager() {
        super(0);
    }
}
