/*
 * Rearranges the dragged home item as drag events arrive on the root layout, keeping per-session
 * values in the shared DragState. A drag start resets that state and records the start point.
 * Location events are ignored until the finger has moved 50 px. After that, the code switches the
 * UI into drag mode and reorders widget views, folder cells, dock slots or grid cells, depending
 * on what is under the finger. Grid changes reschedule DragState's edgeTask on its handler with
 * 140, 500 or 700 ms delays. Drag end restores visibility, merges the item into a pending folder
 * target or settles the dragged view on its cell, and every event returns true.
 */
package app.home;

import android.graphics.RectF;
import android.view.DragEvent;
import android.view.View;

import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.custom.bottom.ViewBottom;
import com.ralsarix.ilauncher.lite.custom.icon.ViewApp;
import com.ralsarix.ilauncher.lite.custom.page.BasePageView;
import com.ralsarix.ilauncher.lite.custom.page.ViewPagerApp;
import com.ralsarix.ilauncher.lite.custom.page.ViewPagerWidget;
import com.ralsarix.ilauncher.lite.item.ItemAppSave;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemPager;
import com.ralsarix.ilauncher.lite.viewother.folder.ViewPageFolder;
import folder.FolderPageView;
import app.receiver.HomeActions;
import app.ui.DisplayMode;
import app.home.view.HomeItemView;
import app.home.view.LottieHomeItemView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * OnDragListener registered on the root layout (RelativeLayout).
 * Tracks the dragged home item over the widget page, the app grid,
 * an open folder and the bottom dock.
 */
public final class HomeDragListener implements View.OnDragListener {

    /** Shared mutable drag state holding all intermediate tracking values. */
    public final DragState    dragState;

    /** The host activity — its dragged item is read when a drag starts. */
    public final MainActivity activity;

    /** Home actions; also holds the activity used while the drag moves and ends. */
    public final HomeActions homeHost;

    /** The bottom dock bar — its position on screen marks the dock drop area. */
    public final ViewBottom    bottomBar;

    /**
     * Only stores references; DragState's constructor creates this listener, passing itself as the
     * shared state, and sets it on the root layout.
     */
    public HomeDragListener(DragState dragState,
                             MainActivity activity,
                             HomeActions homeHost,
                             ViewBottom bottomBar) {
        this.dragState = dragState;
        this.activity  = activity;
        this.homeHost  = homeHost;
        this.bottomBar = bottomBar;
    }

    /**
     * Acts on STARTED, LOCATION and ENDED; any other action falls through and still returns true,
     * and returning true for STARTED is what keeps this view receiving the later events of the
     * drag.
     */
    @Override
    public final boolean onDrag(View view, DragEvent event) {
        DragState state       = this.dragState;
        HomeActions host      = this.homeHost;
        ViewBottom viewBottom = this.bottomBar;
        // Never reassigned, so every path returns true.
        boolean handled       = true;

        if (event.getAction() == DragEvent.ACTION_DRAG_STARTED) {
            /* Initialise drag tracking state at the start of every new drag session */
            state.pageChanged   = false;
            // No dock index computed below is -1, so the first dock hover of a session always
            // counts as a slot change.
            state.bottomIndex   = -1;
            state.edgeState     = 0;
            // The previous cell starts as the dragged item's own grid position.
            state.lastLocX      = this.activity.dragHome.locX;
            state.lastLocY      = this.activity.dragHome.locY;
            // Start point for the 50 px movement threshold checked on location events.
            state.startX        = event.getX();
            state.startY        = event.getY();
            // Until this turns true, location events return right after updating
            // currentX/currentY.
            state.dragStarted   = false;

        } else if (event.getAction() == DragEvent.ACTION_DRAG_LOCATION) {
            MainActivity activity = host.activity;

            /* Track current drag position */
            state.currentX = event.getX();
            state.currentY = event.getY();

            /* ── Threshold gate ────────────────────────────────────────── */
            if (!state.dragStarted) {
                // Straight-line distance from the start point; moving 30 px right and 40 px down
                // gives exactly 50 and passes the threshold.
                double dragDist = Math.sqrt(
                        Math.pow(state.startX - event.getX(), 2.0) +
                        Math.pow(state.startY - event.getY(), 2.0));
                if (dragDist >= 50.0) {
                    state.dragStarted = true;

                    /* Enter drag-mode UI: start ring on widget pager,
                       or enter edit mode on app pages */
                    if (activity.homePager.getCurrentItem() == 0) {
                        // Item 0 of homePager is handled as the widget page throughout this
                        // method; showing the ring here sets up the ringShown check the hover code
                        // needs.
                        activity.closeOpenFolder();
                        BasePageView pageView = activity.pageController.getPage(0);
                        if (pageView instanceof ViewPagerWidget)
                            ((ViewPagerWidget) pageView).showRing();
                    } else {
                        // Edit mode is entered only from DEFAULT; in any other mode the threshold
                        // just flips dragStarted.
                        if (activity.status == DisplayMode.DEFAULT) {
                            activity.enterEditMode();
                            activity.closeOpenFolder();
                        }
                    }
                } else {
                    // Below the threshold no hover, dock or grid logic runs for this event.
                    return true;
                }
            }

            float x = state.currentX;
            float y = state.currentY;

            /* ── Hover-detection: which icon are we hovering over? ─────── */

            if (activity.homePager.getCurrentItem() == 0) {
                /* We are on the widget (home) pager */
                BasePageView widgetPage = activity.pageController.getPage(0);
                if (widgetPage instanceof ViewPagerWidget) {
                    ViewPagerWidget widgetPager = (ViewPagerWidget) widgetPage;
                    ItemHome dragged = activity.dragHome;

                    // A swap clears ringShown, so no further swap happens here until ringShown is
                    // set again.
                    if (widgetPager.ringShown) {
                        /* Find the HomeItemView being dragged */
                        HomeItemView draggedView = null;
                        // Finds the dragged item's view by reference equality on its ItemHome.
                        Iterator viewIt = widgetPager.homeViews.iterator();
                        while (viewIt.hasNext()) {
                            HomeItemView v = (HomeItemView) viewIt.next();
                            if (v.getItemHome() == dragged) {
                                draggedView = v;
                                break;
                            }
                        }
                        if (draggedView != null) {
                            RectF targetRect = new RectF();
                            int[] loc        = new int[2];

                            // The first other view whose rectangle contains the finger wins; the
                            // loop then breaks.
                            for (HomeItemView other : (ArrayList<HomeItemView>) widgetPager.homeViews) {
                                if (other == draggedView) continue;

                                other.getLocationOnScreen(loc);
                                /* For half-height widgets use only the top half */
                                if (other.getItemHome().getArea() == 16)
                                    targetRect.set(loc[0], loc[1],
                                            loc[0] + other.getWidthView(),
                                            loc[1] + other.getHeightView() / 2);
                                else
                                    targetRect.set(loc[0], loc[1],
                                            loc[0] + other.getWidthView(),
                                            loc[1] + other.getHeightView());

                                if (targetRect.contains(x, y)) {
                                    // The index taken from homeViews is reused for pager.arrApp,
                                    // so both lists must stay in the same order. Example: [D,A,B]
                                    // with B hit gives idx 2; removing D leaves [A,B], and
                                    // inserting at 2 gives [A,B,D], so a forward move lands after
                                    // the target. Hitting A in [A,B,D] gives [D,A,B], so a
                                    // backward move lands before it.
                                    int idx = widgetPager.homeViews.indexOf(other);
                                    /* Swap data model */
                                    widgetPager.pager.arrApp.remove(dragged);
                                    widgetPager.pager.arrApp.add(idx, dragged);
                                    /* Swap views: remove dragged, re-insert at target index */
                                    widgetPager.homeViews.remove(draggedView);
                                    widgetPager.homeViews.add(idx, draggedView);
                                    widgetPager.layoutHomeViews();
                                    widgetPager.ringShown = false;
                                    // The scroll listener is posted 500 ms after the swap.
                                    widgetPager.handler.postDelayed(
                                            widgetPager.scrollListener, 500);
                                    break;
                                }
                            }
                        }
                    }
                }
            } else if (activity.isFolderOpen()) {
                /* We are currently dragging inside an open folder */
                FolderPageView folderPage   = activity.folderView;
                ItemHome fhd                = activity.dragHome;
                // Kept on the folder view so the drag-end code can find and unhide this item's
                // view.
                folderPage.draggedHome      = fhd;

                // Screen and card sizes give a card centred on screen; with sw 1080 and cw 900,
                // the card spans x 90 to 990.
                int sw   = folderPage.screenWidth;
                int cw   = folderPage.cardWidth;
                int sh   = folderPage.screenHeight;
                int ch   = folderPage.cardHeight;

                /* Edge auto-scroll triggers */
                if (x < (sw - cw) / 2 || x > (cw + sw) / 2 ||
                        y < (sh - ch) / 2 || y > (ch + sh) / 2) {
                    // Outside the card, the mode becomes 3, unless it is already 1 or 3. Setting
                    // touchX to -1 means the next in-card hit always counts as a new column,
                    // because col is never -1.
                    if (folderPage.touchStartX != 1 && folderPage.touchStartX != 3) {
                        folderPage.touchX       = -1;
                        folderPage.touchStartX  = 3;
                        folderPage.handler.removeCallbacks(folderPage.updateTask);
                        // Removing before posting leaves only one pending updateTask.
                        folderPage.handler.postDelayed(folderPage.updateTask, 500);
                    }
                } else if (x < sw / 12 + (sw - cw) / 2) {
                    // Left strip of width sw/12 inside the card; with the numbers above, x below
                    // 180 gives mode 4 with a 700 ms task.
                    if (folderPage.touchStartX != 4) {
                        folderPage.touchStartX = 4;
                        folderPage.handler.removeCallbacks(folderPage.updateTask);
                        folderPage.handler.postDelayed(folderPage.updateTask, 700);
                    }
                } else if (x > (cw + sw) / 2 - sw / 12) {
                    // Right strip: with the same numbers, x above 900 gives mode 5.
                    if (folderPage.touchStartX != 5) {
                        folderPage.touchStartX = 5;
                        folderPage.handler.removeCallbacks(folderPage.updateTask);
                        folderPage.handler.postDelayed(folderPage.updateTask, 700);
                    }
                } else {
                    // Mode 2 means the finger is over the card body, away from both side strips.
                    folderPage.touchStartX = 2;

                    /* Determine drop cell in a 3×3 folder grid */
                    int pw  = folderPage.peekWidth;
                    // The middle column is a peekWidth-wide band centred on screen. With sw 1080
                    // and pw 300, x between 390 and 690 (exclusive) gives column 1, x of 690 or
                    // more gives column 2, and anything else gives column 0. The same band around
                    // sh is used for rows.
                    int col = x > ((sw - pw) / 2) && x < ((sw + pw) / 2) ? 1 :
                              x >= ((sw + pw) / 2) ? 2 : 0;
                    int    row = y > ((sh - pw) / 2) && y < ((sh + pw) / 2) ? 1 :
                                  y >= ((sh + pw) / 2) ? 2 : 0;

                    /* Move the item into the folder if it isn't already inside it */
                    if (!folderPage.itemHome.isInFolder(fhd)) {
                        // Pulls the item off the home views and hands it to the folder; the second
                        // check below runs in this same event only if shiftFolderItems has put the
                        // item into the folder.
                        folderPage.activity.removeHomeFromViews();
                        folderPage.pendingHome = fhd;
                        folderPage.shiftFolderItems();
                    }

                    /* Move within-folder position if inside a folder page */
                    if (folderPage.itemHome.isInFolder(fhd)) {
                        // Only the folder page currently shown in the folder's pager is edited.
                        ViewPageFolder fp = folderPage.getFolderAt(
                                folderPage.pager.getCurrentItem());
                        // Items are reordered only when the cell changes, not on every move inside
                        // the same cell.
                        if (fp != null &&
                            (folderPage.touchX != col || folderPage.touchY != row)) {
                            folderPage.touchX = col;
                            folderPage.touchY = row;
                            ItemPager pg = fp.itemPager;
                            pg.arrApp.remove(fhd);
                            // The slot index is row-major in a 3-wide grid. For example, row 1 and
                            // column 2 give index 5; if the page holds 5 or fewer items after the
                            // removal, the item is appended instead.
                            if (row * 3 + col < pg.arrApp.size())
                                pg.arrApp.add(row * 3 + col, fhd);
                            else
                                pg.arrApp.add(fhd);
                            // Lays the folder page out again after the list change.
                            fp.arrangeApps();
                        }
                    }
                }
            }

            /* ── Edge detection: cell X/Y from current finger position ─── */

            int topOffset   = state.topOffset;
            // DragState derives these from the screen. At a width of 1080 with a 60 px status bar,
            // cellSize is 248 and topOffset is 86 + 60 = 146.
            int screenWidth = state.screenWidth;
            int cellSize    = state.cellSize;
            // The grid has 6 rows of rowHeight each. A 19 px gap gives rowHeight 267, so the grid
            // covers y from 146 to 1748, with both ends excluded.
            int rowHeight   = state.cellGap + cellSize;

            // Anything above or below the grid is tested against the dock band instead.
            if (y <= topOffset || y >= rowHeight * 6 + topOffset) {
                /* Not over the app grid — check if hovering over the bottom dock */
                int[] dockLoc = new int[2];
                viewBottom.getLocationOnScreen(dockLoc);
                float dockTopY  = dockLoc[1];
                // The dock band starts at the dock's top on screen and is 24.8% of the screen
                // width tall, which is about 267.8 px at a width of 1080.
                float dockThreshold = (screenWidth * 24.8f) / 100.0f;

                // Over neither the grid nor the dock, only edgeState is cleared.
                if (y <= dockTopY || y >= dockTopY + dockThreshold) {
                    state.edgeState = 0;
                } else {
                    // The move from the grid into the dock runs once per entry into the dock,
                    // because edgeState stays 5 while the finger remains there.
                    if (state.edgeState != 5 && !state.locked) {
                        state.edgeState = 5; /* Bottom dock hover */

                        // Only on app pages with no folder open, and only for items whose
                        // getArea() is at most 1.
                        if (activity.homePager.getCurrentItem() != 0 &&
                                !activity.isFolderOpen() &&
                                activity.dragHome.getArea() <= 1) {

                            MainActivity.dismissPendingView(activity);
                            ViewBottom vb   = activity.bottomView;
                            ItemHome dragged = activity.dragHome;
                            // Dock membership is tested by reference against the dock's arrApps.
                            boolean inDock  = false;
                            Iterator it = vb.arrApps.iterator();
                            while (it.hasNext()) {
                                if ((ItemHome) it.next() == dragged) { inDock = true; break; }
                            }
                            if (!inDock) {
                                /* Drop it from the grid onto the dock */
                                if (activity.pagerManager.dockApps.size() < 4) {
                                    activity.removeHomeFromViews();
                                    ViewBottom v = activity.bottomView;
                                    ItemHome   h = activity.dragHome;
                                    HomeItemView hiv = null;
                                    // Reuses a dock view already bound to this item, if one
                                    // exists.
                                    Iterator it2 = v.appViews.iterator();
                                    while (it2.hasNext()) {
                                        HomeItemView cur = (HomeItemView) it2.next();
                                        if (cur.getItemHome() == h) { hiv = cur; break; }
                                    }
                                    // A new dock view is a LottieHomeItemView for widget type 12
                                    // and a ViewApp otherwise. It stays invisible while dragged,
                                    // and it is appended to both appViews and arrApps so the two
                                    // lists keep the same indices.
                                    if (hiv == null) {
                                        /* Decide view type based on widget */
                                        hiv = (h.itemMyWidget != null &&
                                               h.itemMyWidget.type == 12)
                                                ? new LottieHomeItemView(v.getContext())
                                                : new ViewApp(v.getContext(), null);
                                        hiv.setVisibility(View.INVISIBLE);
                                        v.contentLayout.addView(hiv);
                                        hiv.label.setVisibility(View.GONE);
                                        hiv.addDeleteButton();
                                        hiv.addBadge();
                                        hiv.setHomeResult(v.homeResult);
                                        hiv.setItemSetting(v.itemSetting);
                                        hiv.setItemHome(h);
                                        hiv.setStatusView(v.statusView);
                                        if (hiv instanceof ViewApp)
                                            ((ViewApp) hiv).sampleColor(null, 0.0f);
                                        // The view goes in at the end; the slot reorder below
                                        // moves it under the finger.
                                        v.appViews.add(hiv);
                                        v.arrApps.add(h);
                                        v.layoutIcons();
                                    }
                                    // Points the drag-end handling at the dock view.
                                    activity.dragView = hiv;
                                }
                            }
                        }
                    } else if (state.locked) {
                        // Clearing the state while locked means the entry logic above runs on the
                        // next dock event after the lock is lifted.
                        state.edgeState = 0;
                    }

                    // Lets the next entry into the grid repeat the page-move check.
                    state.pageChanged = false;

                    int dockIndex;
                    // A 4-slot dock divides x by cellSize. At a width of 1080, x 600 gives 2, and
                    // x near the right edge gives 4, which is clamped further down.
                    if (viewBottom.getSize() == 4) {
                        /* 4-slot dock — calculate index from linear position */
                        dockIndex = (int) (state.currentX / cellSize);
                    } else if (viewBottom.getSize() == 3) {
                        // The middle slot is a cellSize-wide band centred on screen: at a width of
                        // 1080, x between 416 and 664 (exclusive) gives 1, x above 664 gives 2,
                        // and everything else, including exactly 664, gives 0.
                        float cx = state.currentX;
                        dockIndex = (cx > (screenWidth - cellSize) / 2 &&
                                     cx < (screenWidth + cellSize) / 2) ? 1 :
                                    cx > (screenWidth + cellSize) / 2 ? 2 : 0;
                    } else if (viewBottom.getSize() == 2 &&
                              state.currentX > screenWidth / 2) {
                        // Two slots split at the screen's midpoint; any other dock size uses slot
                        // 0.
                        dockIndex = 1;
                    } else {
                        dockIndex = 0;
                    }

                    /* Re-order bottom dock views */
                    if (state.bottomIndex != dockIndex) {
                        state.bottomIndex = dockIndex;

                        if (activity.homePager.getCurrentItem() != 0 &&
                                !activity.isFolderOpen()) {
                            ViewBottom vb = activity.bottomView;
                            ItemHome   h2 = activity.dragHome;
                            // Clamps the slot to the existing views; for example, slot 4 with 3
                            // views becomes 2. With no views the loop below finds nothing to move.
                            int clampedIndex = dockIndex < 0 ? 0 :
                                    dockIndex > vb.appViews.size() - 1 ?
                                    vb.appViews.size() - 1 : dockIndex;
                            Iterator it3 = vb.appViews.iterator();
                            while (true) {
                                if (!it3.hasNext()) break;
                                HomeItemView cur = (HomeItemView) it3.next();
                                // Moves the view and its item to the same index, so appViews and
                                // arrApps stay aligned.
                                if (cur.getItemHome() == h2) {
                                    vb.appViews.remove(cur);
                                    vb.appViews.add(clampedIndex, cur);
                                    vb.arrApps.remove(h2);
                                    vb.arrApps.add(clampedIndex, h2);
                                    vb.layoutIcons();
                                    return handled;
                                }
                            }
                        }
                    }
                }

            } else {
                /* ── Inside the app grid ───────────────────────────────── */
                state.bottomIndex = -1;
                // Runs once per entry into the grid, because pageChanged stays true until the dock
                // or the lock resets it.
                if (!state.pageChanged && !state.locked) {
                    state.pageChanged = true;
                    /* Let the activity handle a page that can't take the dragged item */
                    if (activity.homePager.getCurrentItem() != 0 && !activity.isFolderOpen()) {
                        // The pager position is used directly as an index into pagerManager.pages.
                        int currentItem = activity.homePager.getCurrentItem();
                        // The item moves to this page only when the page has room for its area and
                        // the item is not already on it.
                        if (!((ItemPager) activity.pagerManager.pages.get(currentItem))
                                        .isFull(activity.dragHome.getArea())
                                && !((ItemPager) activity.pagerManager.pages.get(currentItem))
                                        .arrApp.contains(activity.dragHome)) {
                            MainActivity.moveDragHomeToPage(activity, currentItem);
                        }
                    }
                } else if (state.locked) {
                    // While locked, grid entry is not recorded, so it is handled again once the
                    // lock is lifted.
                    state.pageChanged = false;
                }

                /* Near the left or right screen edge */
                float fingerX = state.currentX;
                // Each side margin is width/13, about 83 px at a width of 1080.
                float margin  = screenWidth / 13.0f;
                // Entering the left edge schedules edgeTask once, 700 ms later. Staying there
                // neither reschedules it nor runs the cell logic.
                if (fingerX < margin) {
                    if (state.edgeState != 1) {
                        state.handler.removeCallbacks(state.edgeTask);
                        state.handler.postDelayed(state.edgeTask, 700);
                        state.edgeState = 1;
                    }
                    return true;
                }
                // Same handling for the right edge, with state 2.
                if (fingerX > screenWidth - margin) {
                    if (state.edgeState != 2) {
                        state.handler.removeCallbacks(state.edgeTask);
                        state.handler.postDelayed(state.edgeTask, 700);
                        state.edgeState = 2;
                    }
                    return true;
                }

                // Cells are measured from the left margin: x 400 gives (400 - 83.08) / 248 = 1.28,
                // so cellX is 1.
                float offsetX = fingerX - margin;
                state.cellX = (int) (offsetX / cellSize);
                // y 600 gives (600 - 146) / 267 = 1.7, so cellY is 1.
                float offsetY = state.currentY - topOffset;
                state.cellY = (int) (offsetY / rowHeight);

                /* Determine whether cursor is over the INNER cell area (18–82 %) */
                int innerX = (int) (offsetX % cellSize * 100.0f / cellSize);
                // innerY divides the offset inside a row by cellSize, not rowHeight, so it can go
                // past 100 inside the gap. Example: offsetX 316.92 leaves 68.92, which gives
                // innerX 27, and offsetY 454 leaves 187, which gives innerY 75, a margin hit
                // because it is above 72.
                int innerY = (int) (offsetY % rowHeight * 100.0f / cellSize);

                if (innerX < 18 || innerX > 82 || innerY < 8 || innerY > 72) {
                    /* Cursor is in the cell margin */
                    if (activity.homePager.getCurrentItem() != 0)
                        MainActivity.dismissPendingView(activity);

                    // A repeat of the same margin cell does nothing more.
                    if (state.lastLocX == state.cellX && state.lastLocY == state.cellY &&
                            state.edgeState == 3) {
                        return true; /* no change */
                    }
                    state.edgeState = 3;
                    state.lastLocX  = state.cellX;
                    state.lastLocY  = state.cellY;

                    // A margin hit reschedules edgeTask at the short 140 ms delay.
                    state.handler.removeCallbacks(state.edgeTask);
                    state.handler.postDelayed(state.edgeTask, 140);
                    return true;
                }

                /* Cursor is in the CENTRE of a cell */
                if (state.edgeState != 4)
                    state.handler.removeCallbacks(state.edgeTask);

                int cellX = state.cellX;
                // Staying over the same cell centre does nothing more.
                if (state.lastLocX == cellX && state.lastLocY == state.cellY &&
                        state.edgeState == 4) {
                    return true; /* position unchanged — nothing to do */
                }

                state.edgeState = 4;
                state.lastLocX  = cellX;
                int cellY = state.cellY;
                state.lastLocY  = cellY;

                if (activity.homePager.getCurrentItem() != 0 &&
                        !activity.isFolderOpen()) {

                    // Only type 1 items are checked for a merge target; all other types are moved
                    // straight to the cell.
                    if (activity.dragHome.type != 1) {
                        /* Not a plain app — just reposition, don't scan for targets */
                        host.moveDragItem(cellX, cellY);
                    } else {
                        /* Dragging an app — scan for occupied slot to potentially merge */
                        MainActivity.dismissPendingView(activity);
                        int curPage = activity.homePager.getCurrentItem();
                        BasePageView pagerView = activity.pageController.getPage(curPage);

                        if (pagerView instanceof ViewPagerApp) {
                            ViewApp targetApp = null;
                            int     targetX = cellX;
                            int     targetY = cellY;

                            Iterator scanIt =
                                    ((ViewPagerApp) pagerView).appViews.iterator();
                            while (scanIt.hasNext()) {
                                HomeItemView hiv = (HomeItemView) scanIt.next();
                                if (!(hiv instanceof ViewApp)) continue;
                                ItemHome h = hiv.getItemHome();
                                // A target is matched only by its item's own locX/locY, and only
                                // ViewApp views are considered.
                                if (h.locX == targetX && h.locY == targetY) {
                                    targetApp = (ViewApp) hiv;
                                    break;
                                }
                            }

                            if (targetApp == null) {
                                /* Empty cell — simply reposition */
                                host.moveDragItem(cellX, cellY);
                            } else if (targetApp.getItemHome() != activity.dragHome) {
                                /* Occupied cell — show intent-to-merge badge */
                                activity.pendingRemoveView = targetApp;
                                // pendingRemoveView marks the merge target that drag end reads.
                                // When the app found in the cell is the dragged item itself,
                                // nothing changes.
                                targetApp.showBadge(true);
                            }
                        }
                    }
                }

                // Reached from every centre change, including on the widget page and with a folder
                // open, so edgeTask then fires after 500 ms.
                state.handler.removeCallbacks(state.edgeTask);
                state.handler.postDelayed(state.edgeTask, 500);
                return true;
            }

        } else if (event.getAction() == DragEvent.ACTION_DRAG_ENDED) {
            // Clears edgeState so the next drag starts from the idle state.
            state.edgeState = 0;

            // A drag that never passed 50 px only makes its view visible again below.
            boolean dragWasActive = state.dragStarted;
            float   endX          = state.currentX;
            float   endY          = state.currentY;
            MainActivity activity = host.activity;

            // On the widget page, the only end step is to unhide the dragged view; if it is not
            // found, the method returns.
            if (activity.homePager.getCurrentItem() == 0) {
                /* Widget pager — just un-hide the dragged view */
                BasePageView widgetPage = activity.pageController.getPage(0);
                if (widgetPage instanceof ViewPagerWidget) {
                    ViewPagerWidget wp = (ViewPagerWidget) widgetPage;
                    ItemHome dragged = activity.dragHome;
                    HomeItemView hiv = null;
                    Iterator viewIt = wp.homeViews.iterator();
                    while (viewIt.hasNext()) {
                        HomeItemView v = (HomeItemView) viewIt.next();
                        if (v.getItemHome() == dragged) { hiv = v; break; }
                    }
                    if (hiv == null) return handled;
                    hiv.setVisibility(View.VISIBLE);
                }

            } else {
                // With a folder open, the pending folder task is cancelled and the folder icon is
                // re-rendered. The dragged app's view on the shown folder page is made visible,
                // and the folder item is refreshed in the pager manager.
                if (activity.isFolderOpen()) {
                    /* Drag finished inside open folder */
                    activity.folderView.handler.removeCallbacks(
                            activity.folderView.updateTask);
                    activity.folderView.itemHome.renderFolderIcon(
                            activity.folderView.getContext());
                    ViewPageFolder fp = activity.folderView.getFolderAt(
                            activity.folderView.pager.getCurrentItem());
                    if (fp != null) {
                        View av = fp.findAppView(activity.folderView.draggedHome);
                        if (av != null) av.setVisibility(View.VISIBLE);
                    }
                    activity.pagerManager.refreshHomeItem(activity.folderView.getItemHome());
                }

                // A pending merge target is handled whether or not a folder was open.
                if (activity.pendingRemoveView != null) {
                    /* Dropped onto another app — merge both into a folder */
                    activity.pendingRemoveView.showBadge(false);
                    activity.removeHomeFromViews();
                    ItemHome target = activity.pendingRemoveView.getItemHome();
                    // If the target is already a folder (type 2), the dragged item is simply added
                    // to it.
                    if (target.type == 2) {
                        target.addToFolder(activity.dragHome);
                    } else {
                        // Otherwise the target is turned into a 1x1 folder in place, holding first
                        // a new ItemHome built from the target and then the dragged item. Because
                        // the same target object is kept, pendingRemoveView can be rebound to it.
                        ItemHome first = activity.dragHome;
                        ItemHome copy  = new ItemHome(target);
                        target.type     = 2;
                        target.spanX    = 1;
                        target.spanY    = 1;
                        target.arrFolder = new ArrayList<>();
                        target.itemAppSave = new ItemAppSave("New Folder");
                        target.addToFolder(copy);
                        target.addToFolder(first);
                    }
                    // After re-rendering and rebinding, the merge target is cleared so the next
                    // drag starts without one.
                    target.renderFolderIcon(activity);
                    activity.pendingRemoveView.setItemHome(target);
                    activity.pendingRemoveView = null;
                    activity.pageController.updatePageOffsets();
                } else {
                    activity.pageController.updatePageOffsets();

                    if (activity.dragView != null) {
                        // A view whose parent is gone is reset instead of shown.
                        if (!dragWasActive) {
                            /* Drag never passed the threshold — show the view again */
                            activity.dragView.setVisibility(View.VISIBLE);

                        } else if (activity.dragView.getParent() == null) {
                            /* View is no longer attached */
                            activity.dragView.resetView();

                        } else if (activity.dragView.getParent() instanceof BasePageView) {

                            /* Finger dropped back on a grid page */
                            HomeItemView hiv4 = activity.dragView;
                            // The view is placed under the drop point before moving to its cell.
                            // For example, a 200x210 view dropped at (500, 800) gets translation
                            // (400, 710): the x is centred and the y is 3/7 of the height up.
                            hiv4.lastX = -1;
                            hiv4.setTranslationX(endX - hiv4.getWidth() / 2);
                            hiv4.setTranslationY(endY - (hiv4.getHeight() * 3) / 7);
                            hiv4.setVisibility(View.VISIBLE);
                            ItemHome hd = hiv4.itemHome;
                            hiv4.moveTo(hd.locX, hd.locY);

                        } else {
                            /* Any other parent — just un-hide */
                            activity.dragView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }

        // Every action, including those not handled above, reports the event as consumed.
        return handled; /* always consume the event */
    }
}
