package app.home;

import android.os.Handler;
import android.widget.RelativeLayout;

import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.custom.bottom.ViewBottom;
import launcher.pager.PagerDelayedTask;
import app.receiver.HomeActions;

/**
 * Holds all mutable drag-gesture state that is shared between
 * the OnDragListener and the delayed Handler tasks.
 */
public final class DragState {

    // ── Gesture tracking coordinates ────────────────────────────────────
    public float currentX;
    public float currentY;
    /**
     * This is the start point of the current drag, set at ACTION_DRAG_STARTED.
     */
    public float startX;
    public float startY;

    // ── Grid position caches ─────────────────────────────────────────────
    public int   lastLocX  = -1;
    /**
     * The last cell handled, seeded from the dragged item when each drag starts.
     */
    public int   lastLocY  = -1;
    public int   cellX     = -1;
    public int   cellY     = -1;

    // ── State flags ──────────────────────────────────────────────────────
    /** Whether continuous drag has actually been detected (passed 50px threshold). */
    public boolean dragStarted;
    /** True once the finger has entered the app grid during this drag session. */
    public boolean pageChanged;
    /** While set, entering the grid or the dock starts no rearrangement. */
    public boolean locked;

    // ── Behaviour switch / edge cases ────────────────────────────────────
    /**
     * Animator / edge state machine.
     *  0 = idle / nothing pending
     *  1 = near left  edge
     *  2 = near right edge
     *  3 = in inter-cell margin (between two cells)
     *  4 = over the centre of a cell
     *  5 = hovering over the bottom dock area
     */
    public int edgeState;

    // ── Constants ────────────────────────────────────────────────────────
    public final int topOffset;
    public final int cellSize;
    public final int cellGap;
    public final int screenWidth;

    // ── Handler + delayed tasks ──────────────────────────────────────────
    public final Handler          handler   = new Handler();
    /**
     * new Handler() binds to the constructing thread's Looper, so this must be built on a Looper
     * thread. edgeTask is created before the constructor body runs, so at that moment the sizes
     * are still 0.
     */
    public final PagerDelayedTask edgeTask  = new PagerDelayedTask(this, 1);

    // ── Dock slot the dragged item was last moved to (-1 = none) ────────
    public int bottomIndex;

    // ── Constructor ──────────────────────────────────────────────────────

    public DragState(RelativeLayout rootLayout,
                      MainActivity activity,
                      ViewBottom bottomBar,
                      HomeActions pageHost) {
        this.pageHost = pageHost;

        this.screenWidth = rootLayout.getResources()
                .getDisplayMetrics().widthPixels;

        int screenHeight = PrefsHelper.getScreenHeight(rootLayout.getContext());
        int topPad       = PrefsHelper.getNavigationSize(activity) / 2;
        int statusH      = PrefsHelper.getStatusSize(rootLayout.getContext());
        // At width 1080, topOffset is 86 plus the status height, and cellSize is 248.
        int topOffset    = (this.screenWidth * 2) / 25 + statusH;
        int totalRows    = 6;
        int cellSize     = (this.screenWidth * 23) / 100;
        // The gap shares the leftover height over six rows after reserving 35.1% of width. It is
        // clamped to 0 through 1.8% of width, which is 19 at 1080.
        int cellGap      = (int) Math.min(
                Math.max(0.0f,
                        ((float) (screenHeight - topPad - topOffset - cellSize * totalRows)
                        - (this.screenWidth * 35.1f / 100.0f)) / totalRows),
                this.screenWidth * 1.8f / 100.0f);

        this.topOffset = topOffset;
        this.cellSize  = cellSize;
        this.cellGap   = cellGap;
        this.edgeState = 0;

        // Register the OnDragListener on the root layout.
        rootLayout.setOnDragListener(new HomeDragListener(
                this, activity, pageHost, bottomBar));
    }

    /** Home actions passed on to the drag listener. */
    public final HomeActions pageHost;
}
