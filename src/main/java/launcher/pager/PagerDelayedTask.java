/*
 * Runnable that holds a mode and an untyped target and casts the target by mode when it runs, so
 * each caller must pair a mode with its matching type or a ClassCastException follows. Mode 0
 * marks the widget pager's ring as shown, 1 acts on a home-screen drag held at an edge or over a
 * cell, and 2 does the same for drags inside an open folder. Mode 3 fires a long press, 4 settles
 * a widget drag, 5 reports to a billing client, and any other mode drives a FrameScheduler wait
 * loop.
 */
package launcher.pager;

import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.custom.page.ViewPagerWidget;

import actions.TouchWidgetView;
import app.home.DragState;
import app.home.HomeResult;
import app.home.view.HomeItemView;
import app.home.view.RingHomeItemView;
import app.receiver.HomeActions;
import billing.BillingManager;
import folder.FolderPageView;
import scheduler.FrameScheduler;
import widget.WidgetTouchHandler;

public final class PagerDelayedTask implements Runnable {
    private final int mode;
    private final Object target;

    public PagerDelayedTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                ((ViewPagerWidget) target).ringShown = true;
                break;
            case 1: {
                // edgeState picks the action: 1 and 2 are the left and right edges, 3 moves the
                // dragged item to its cell, and 4 checks for a folder under the drag.
                DragState host = (DragState) target;
                int action = host.edgeState;
                if (action == 1) {
                    // Held at the left edge: turn to the previous page
                    host.pageChanged = false;
                    // Reposts itself every 700 ms, so a drag held at the edge keeps turning pages
                    // for as long as edgeState is still 1 on each run.
                    host.handler.postDelayed(this, 700L);
                    MainActivity activity = host.pageHost.activity;
                    // Page 0 is skipped, and with currentItem > 1 a drag never reaches it either:
                    // from page 2 it moves to 1, and from page 1 it stays.
                    if (activity.homePager.getCurrentItem() != 0 && !activity.isFolderOpen()) {
                        MainActivity.dismissPendingView(activity);
                        int currentItem = activity.homePager.getCurrentItem();
                        if (currentItem > 1) {
                            int page = currentItem - 1;
                            activity.homePager.setCurrentItem(page, true);
                            MainActivity.moveDragHomeToPage(activity, page);
                        }
                    }
                } else if (action == 2) {
                    // Held at the right edge: turn to the next page
                    host.pageChanged = false;
                    host.handler.postDelayed(this, 700L);
                    MainActivity activity = host.pageHost.activity;
                    if (activity.homePager.getCurrentItem() != 0 && !activity.isFolderOpen()) {
                        MainActivity.dismissPendingView(activity);
                        int currentItem = activity.homePager.getCurrentItem();
                        // With 6 items only pages below 4 advance, so page 4 is the furthest a
                        // drag can reach and the last page is never entered.
                        if (currentItem < activity.pagerAdapter.getItemCount() - 2) {
                            int page = currentItem + 1;
                            activity.homePager.setCurrentItem(page, true);
                            MainActivity.moveDragHomeToPage(activity, page);
                        }
                    }
                } else if (action == 3) {
                    host.pageHost.moveDragItem(host.cellX, host.cellY);
                } else if (action == 4) {
                    host.lastLocX = host.cellX;
                    host.lastLocY = host.cellY;
                    MainActivity activity = host.pageHost.activity;
                    // A folder opens only on a page other than 0, when the dragged item is type 1,
                    // the hovered view's item is type 2 and no folder is open yet.
                    if (activity.homePager.getCurrentItem() != 0 && activity.dragHome.type == 1) {
                        HomeItemView hovered = activity.pendingRemoveView;
                        if (hovered != null && hovered.getItemHome().type == 2 && !activity.isFolderOpen()) {
                            HomeItemView folderView = activity.pendingRemoveView;
                            MainActivity.openFolder(activity, folderView, folderView.getItemHome());
                            MainActivity.dismissPendingView(activity);
                        }
                    }
                }
                break;
            }
            case 2: {
                FolderPageView view = (FolderPageView) target;
                // touchStartX is read as an action code: 3 closes the folder, and 4 and 5 turn to
                // the previous or next folder page.
                int action = view.touchStartX;
                if (action == 3) {
                    view.activity.closeOpenFolder();
                } else if (action == 4) {
                    int page = view.pager.getCurrentItem() - 1;
                    if (page >= 0) {
                        view.touchX = -1;
                        view.pager.setCurrentItem(page, true);
                        // removeItem receives the page being left, not the new one.
                        FolderPageView.removeItem(view, page + 1);
                        view.pendingHome = view.draggedHome;
                        view.shiftFolderItems();
                        // The turn and this 700 ms follow-up happen only when the target page
                        // exists: page >= 0 going back, and below arrFolder.size() going forward.
                        view.handler.postDelayed(view.updateTask, 700L);
                    }
                } else if (action == 5) {
                    int page = view.pager.getCurrentItem() + 1;
                    if (page < view.itemHome.arrFolder.size()) {
                        view.touchX = -1;
                        view.pager.setCurrentItem(page, true);
                        FolderPageView.removeItem(view, page - 1);
                        view.pendingHome = view.draggedHome;
                        view.shiftFolderItems();
                        view.handler.postDelayed(view.updateTask, 700L);
                    }
                }
                break;
            }
            case 3: {
                TouchWidgetView wrapper = (TouchWidgetView) target;
                // longPressed is set first, so it stays true even when no listener is attached or
                // homeResult is null.
                wrapper.longPressed = true;
                if (wrapper.itemTouchListener != null) {
                    RingHomeItemView item = (RingHomeItemView) wrapper.itemTouchListener;
                    HomeResult res = item.homeResult;
                    if (res != null) {
                        HomeActions home = (HomeActions) res;
                        home.onItemLongClick(item, item.content, item.itemHome);
                    }
                }
                break;
            }
            case 4: {
                WidgetTouchHandler wrapper = (WidgetTouchHandler) target;
                // The first run sets tapPending and reposts itself after 250 ms; a run that finds
                // tapPending already set calls onPanelClose instead of judging the drag.
                if (!wrapper.tapPending) {
                    wrapper.tapPending = true;
                    wrapper.handler.postDelayed(this, 250L);
                    if (wrapper.moved) {
                        // Mode 3 flings past a quarter of the screen width, other modes past half.
                        // On a 1080 px screen that is 270 px versus 540 px. The outcomes match a
                        // fling the same way: right goes to the previous page, left to the next.
                        if (wrapper.mode == 3) {
                            if (wrapper.dragOffset > wrapper.screenWidth / 4) {
                                wrapper.listener.onFlingUp();
                            } else if (wrapper.dragOffset < -wrapper.screenWidth / 4) {
                                wrapper.listener.onDragEnd();
                            } else {
                                wrapper.listener.onCancel();
                            }
                        } else if (wrapper.dragOffset > wrapper.screenWidth / 2) {
                            wrapper.listener.onDismiss();
                        } else if (wrapper.dragOffset < -wrapper.screenWidth / 2) {
                            wrapper.listener.onLongPress();
                        } else {
                            wrapper.listener.onCancel();
                        }
                    }
                } else {
                    wrapper.listener.onPanelClose();
                }
                break;
            }
            case 5: {
                BillingManager mgr = (BillingManager) target;
                // With no client set, the result is dropped, not kept for later.
                if (mgr.client != null) {
                    mgr.client.onResult(mgr);
                }
                break;
            }
            default: {
                FrameScheduler scheduler = (FrameScheduler) target;
                while (true) {
                    long delayNs = scheduler.nextDelay(System.nanoTime());
                    if (delayNs == -1L) {
                        return;
                    }
                    if (delayNs > 0) {
                        // Loops until nextDelay returns -1; a positive delay is split into whole
                        // milliseconds and leftover nanoseconds for Object.wait, so 2,500,000 ns
                        // waits 2 ms plus 500,000 ns, and a zero delay loops again at once.
                        long delayMs = delayNs / 1000000;
                        delayNs -= (delayMs * 1000000);
                        // wait requires the scheduler's monitor; a notify on the same object from
                        // another thread ends the wait early, and the delay is then worked out
                        // again.
                        synchronized (scheduler) {
                            try {
                                ((FrameScheduler) target).wait(delayMs, (int) delayNs);
                            } catch (InterruptedException ignored) {
                                // No op
                            }
                        }
                    }
                }
            }
        }
    }
}
