package androidx.recyclerview.widget;

import com.ralsarix.ilauncher.lite.custom.page.ViewPagerLibrary;

/** kind 1: a library grid scrolled away from its top stops the pull-down (as the widget page does). */
public final class n_2 extends RecyclerView.OnScrollListener {
    public final Object target;
    public final int kind;

    public n_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (kind) {
            case 1:
                if (recyclerView.canScrollVertically(-1)) {
                    ((ViewPagerLibrary) target).canPull = false;
                }
                return;
            default:
                return;
        }
    }
}
