/*
 * Shows a folder as a card of swipeable pages on a blurred layer, and lets items be inserted,
 * removed and restyled whether or not a page is on screen. Each edit first asks getFolderAt for
 * the live page view. If it gets one, it changes that view and its item list directly; if not, it
 * edits itemHome.arrFolder and asks the adapter to rebind that position. The card starts collapsed
 * and transparent, and hide shrinks it back to the same scale at originOffset before
 * FolderTitleUpdater stores the title. pendingHome carries the item being placed through
 * shiftFolderItems, and draggedHome marks the item being dragged.
 */
package folder;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.blur2.BlurLayout;
import app.dispatch.CallbackDispatcher;
import app.home.PrefsHelper;
import app.home.list.HomeAdapter;
import app.ui.DisplayMode;
import app.ui.DotIndicator;
import app.ui.SearchBar2;

import com.google.android.gms.internal.measurement.m4_2;
import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.custom.icon.ViewApp;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemPager;
import com.ralsarix.ilauncher.lite.viewother.folder.ViewPageFolder;

import java.util.ArrayList;

import launcher.pager.PagerDelayedTask;

public final class FolderPageView extends BlurLayout {

    public final CardView card;
    public final ViewPager2 pager;
    public final DotIndicator bottomBar;
    public final SearchBar2 titleEditor;
    public final int cardWidth;
    public final MainActivity activity;
    public final int cardHeight;
    public final int screenWidth;
    /**
     * X and Y translation that hide moves the card to while it shrinks; it is 0,0 unless a caller
     * writes into it.
     */
    public final int[] originOffset;
    public final Handler handler;
    public final PagerDelayedTask updateTask = new PagerDelayedTask(this, 2);
    public int touchX;
    public int touchY;
    public int touchStartX;
    public ItemHome itemHome;
    public HomeAdapter adapter;
    /**
     * Read and cleared by FolderTitleUpdater's non-zero action, so setting it true makes the next
     * such run open the title for editing once.
     */
    public boolean editMode;
    public final int peekWidth;
    public final int screenHeight;
    /**
     * Item under drag; removeItem deletes this item, and shiftFolderItems hides its view when it
     * is the one being inserted.
     */
    public ItemHome draggedHome;
    /**
     * Item still waiting for a slot in shiftFolderItems; each pass replaces it with whatever a
     * full page pushed out, and null ends the cascade.
     */
    public ItemHome pendingHome;

    public FolderPageView(Context context) {
        super(context);
        this.activity = (MainActivity) context;
        this.screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Example for a 1080 px wide screen: card 810 x 925 px, peekWidth 248, corner radius
        // 810*26/180 = 117 px, and a title bar 162 px (3/20 of the width) tall.
        this.cardWidth = (int) (75.0f * ((float) this.screenWidth) / 100.0f);
        this.cardHeight = (int) (85.7f * ((float) this.screenWidth) / 100.0f);
        this.screenHeight = PrefsHelper.getScreenHeight(context);
        this.peekWidth = (this.screenWidth * 23) / 100;
        this.originOffset = new int[2];
        this.card = new CardView(context, (AttributeSet) null);
        this.card.setId(8889);
        this.card.setCardElevation(0.0f);
        this.card.setRadius((float) ((this.cardWidth * 26) / 180));
        addView(this.card, this.cardWidth, this.cardHeight);
        // Scaling about the card's centre keeps it centred on its translation target while it
        // shrinks or grows.
        this.card.setPivotX((float) (this.cardWidth / 2));
        this.card.setPivotY((float) (this.cardHeight / 2));
        // Starts at the same collapsed scale and zero alpha that hide animates back to, so showing
        // the card means animating scale and alpha up to 1.
        this.card.setScaleX(0.19480519f);
        this.card.setScaleY(0.17502917f);
        this.card.setAlpha(0.0f);
        RelativeLayout container = new RelativeLayout(context);
        this.card.addView(container, -1, -1);
        this.pager = new ViewPager2(context);
        // Pages up to three positions on each side of the current one stay laid out; getFolderAt
        // can only find live views within that range, and pages outside it are edited through the
        // data and the adapter.
        this.pager.setOffscreenPageLimit(3);
        container.addView(this.pager, -1, -1);
        this.bottomBar = new DotIndicator(context);
        RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(-1, (getResources().getDisplayMetrics().widthPixels * 8) / 100);
        // The dots bar is 8% of the screen width tall.
        bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        container.addView(this.bottomBar, bottomParams);
        this.titleEditor = new SearchBar2(getContext());
        ViewGroup.MarginLayoutParams labelParams = com.ironsource.adapters.ironsource.a_2.e(this.cardWidth, (this.screenWidth * 3) / 20, 14);
        // Puts the title a quarter of the free height below the top; with screenHeight 2000 and
        // card height 925 that is (2000-925)/4 = 268 px.
        labelParams.setMargins(0, (this.screenHeight - this.cardHeight) / 4, 0, 0);
        addView(this.titleEditor, labelParams);
        this.pager.registerOnPageChangeCallback(new androidx.viewpager2.adapter.b_2(this, 3));
        // A no-argument Handler binds to the looper of the thread running this constructor.
        this.handler = new Handler();
    }

    /**
     * Deletes draggedHome from the page at position. A laid-out page loses both the item and its
     * ViewApp and then re-arranges; if that page has no view for the item, nothing changes. A page
     * with no live view only has the item removed from its ItemPager and is rebound by the
     * adapter.
     */
    public static void removeItem(FolderPageView folderPage, int position) {
        ViewPageFolder folder = folderPage.getFolderAt(position);
        if (folder != null) {
            ItemHome target = folderPage.draggedHome;
            ViewApp view = folder.findAppView(target);
            if (view != null) {
                folder.itemPager.arrApp.remove(target);
                view.resetView();
                // removeView runs only while the view is still a child of the page, but the view
                // is dropped from appViews either way.
                if (folder.indexOfChild(view) != -1) {
                    folder.removeView(view);
                }
                folder.appViews.remove(view);
                folder.arrangeApps();
            }
        } else {
            ItemPager targetPager = folderPage.itemHome.arrFolder.get(position);
            ItemHome toRemove = folderPage.draggedHome;
            targetPager.arrApp.remove(toRemove);
            folderPage.adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void hide(CallbackDispatcher callback) {
        super.hide(callback);
        // Empty folder pages are pruned as soon as hiding starts, before the fade ends.
        this.itemHome.removeEmptyFolders();
        if (this.titleEditor.editText.isFocusable()) {
            SearchBar2 textView = this.titleEditor;
            EditText editText = textView.editText;
            m4_2.q(textView.getContext(), editText);
        }
        // The whole view fades over 260 ms, then runs FolderTitleUpdater action 0 to store an
        // edited title; the card animation below runs alongside it with the same duration.
        ViewPropertyAnimator titleAnim = animate().alpha(0.0f).setDuration(260);
        Runnable endAction = new FolderTitleUpdater(this, 0);
        titleAnim.withEndAction(endAction).start();
        ViewPropertyAnimator cardAnim = this.card.animate().alpha(0.0f).scaleX(0.19480519f).scaleY(0.17502917f);
        int[] offsets = this.originOffset;
        cardAnim.translationX((float) offsets[0]).translationY((float) offsets[1]).setDuration(260).start();
    }

    /**
     * Puts pendingHome at the front of the current page and pushes any overflow onward, treating 9
     * items as a full page. Example: page 2 holds 9 and page 3 holds 4. The pending item goes to
     * page 2 at index 0, the item at index 8 is removed and becomes pendingHome, and page 3 takes
     * it at index 0 to reach 5, so pendingHome becomes null and the loop stops.
     */
    public final void shiftFolderItems() {
        int folderIndex = this.pager.getCurrentItem();
        // Put the pending item first on the page; a full page passes its last item on to the next page
        while (true) {
            ViewPageFolder vpf = getFolderAt(folderIndex);
            ItemHome receivedItem = null;
            if (vpf != null) {
                ItemHome targetItem = this.pendingHome;
                boolean isDraggedItem = targetItem == this.draggedHome;
                ViewApp reusableView = null;
                // Only an exact count of 9 counts as full. The view of the removed last item is
                // reused for the new first item, so a full page keeps the same number of views.
                if (vpf.itemPager.arrApp.size() == 9) {
                    ItemHome lastItem = vpf.itemPager.arrApp.remove(8);
                    receivedItem = lastItem;
                    reusableView = vpf.findAppView(lastItem);
                }
                // A new ViewApp gets a badge, a delete button, and the page's homeResult and
                // itemSetting, which FolderViewHolder handed to the page.
                if (reusableView == null) {
                    reusableView = new ViewApp(vpf.getContext());
                    vpf.addView(reusableView);
                    reusableView.addBadge();
                    reusableView.addDeleteButton();
                    reusableView.setHomeResult(vpf.homeResult);
                    reusableView.setItemSetting(vpf.itemSetting);
                    vpf.appViews.add(reusableView);
                }
                if (isDraggedItem) {
                    // The dragged item's view stays invisible while the drag is in progress.
                    reusableView.setVisibility(View.INVISIBLE);
                } else {
                    reusableView.setVisibility(View.VISIBLE);
                }
                // Inserting at the front moves every other item on the page back one slot before
                // arrangeApps runs.
                vpf.itemPager.arrApp.add(0, targetItem);
                reusableView.setItemHome(targetItem);
                reusableView.setStatusView(DisplayMode.RING);
                vpf.arrangeApps();
            } else {
                // Page has no live view: the same shift is applied to the stored list, then the
                // adapter rebinds that position.
                ItemHome pendingItem = this.pendingHome;
                ArrayList<ItemPager> folders = this.itemHome.arrFolder;
                ItemHome excessItem = null;
                if (folders != null) {
                    ItemPager targetPage = folders.get(folderIndex);
                    if (targetPage.arrApp.size() == 9) {
                        excessItem = targetPage.arrApp.remove(8);
                    }
                    targetPage.arrApp.add(0, pendingItem);
                }
                receivedItem = excessItem;
                this.adapter.notifyItemChanged(folderIndex);
            }
            this.pendingHome = receivedItem;
            if (this.pendingHome == null) {
                break;
            }
            folderIndex++;
            int totalFolders = this.itemHome.arrFolder.size();
            // Overflow from the last page appends an empty ItemPager(-1) and announces it, so the
            // next pass has a page to place the item on.
            if (folderIndex == totalFolders) {
                ArrayList<ItemPager> folders = this.itemHome.arrFolder;
                ItemPager anchorFolder = new ItemPager(-1);
                folders.add(anchorFolder);
                this.adapter.notifyItemInserted(folderIndex);
            }
        }
    }

    /**
     * Finds the live page view for an adapter position. ViewPager2 keeps its pages in a
     * RecyclerView at child 0. The method returns null if that child is missing, if it has no
     * layout manager, or if the position is not laid out; callers then fall back to
     * itemHome.arrFolder.
     */
    public final ViewPageFolder getFolderAt(int position) {
        View child = this.pager.getChildAt(0);
        if (!(child instanceof RecyclerView)) {
            return null;
        }
        RecyclerView.LayoutManager manager = ((RecyclerView) child).getLayoutManager();
        if (manager == null) {
            return null;
        }
        int adjPos = position;
        View folderView = manager.findViewByPosition(adjPos);
        if (!(folderView instanceof ViewPageFolder)) {
            return null;
        }
        return (ViewPageFolder) folderView;
    }

    public final ItemHome getItemHome() {
        return this.itemHome;
    }

    /**
     * In RING mode, appends an empty ItemPager(-1) page, shows the dots, and rebuilds them for the
     * new count. With 2 pages and current item 0, this calls buildDots(0, 3). Each RING call adds
     * one more page, and other modes do nothing.
     */
    public final void handleStatusRing(DisplayMode status) {
        if (status == DisplayMode.RING) {
            ArrayList<ItemPager> arrFolder = this.itemHome.arrFolder;
            ItemPager newPager = new ItemPager(-1);
            arrFolder.add(newPager);

            HomeAdapter adapter = this.adapter;
            ArrayList<ItemPager> currentList = this.itemHome.arrFolder;
            int lastIndex = currentList.size() - 1;
            adapter.notifyItemInserted(lastIndex);
            
            DotIndicator dots = this.bottomBar;
            // 0 is View.VISIBLE.
            int newVisibility = 0;
            dots.setVisibility(newVisibility);
            
            int currentItem = this.pager.getCurrentItem();
            ArrayList<ItemPager> folderList = this.itemHome.arrFolder;
            int totalSize = folderList.size();
            dots.buildDots(currentItem, totalSize);
        }
    }

    public final void setEdit(boolean edit) {
        this.editMode = edit;
    }

    /**
     * Applies a display mode to the title editor and to every page: pages with a live view switch
     * directly, and the others are rebound by the adapter. The mode is stored in adapter.extra
     * before any rebind is requested. The page count is re-read on each pass, and handleStatusRing
     * runs last, so the page it may append is outside the loop.
     */
    public final void setStatusView(DisplayMode status) {
        this.adapter.extra = status;
        boolean ring = status == DisplayMode.RING;
        this.titleEditor.setStatus(ring);

        int i = 0;
        while (true) {
            ArrayList<ItemPager> folders = this.itemHome.arrFolder;
            if (i < folders.size()) {
                ViewPageFolder vpf = getFolderAt(i);
                if (vpf != null) {
                    vpf.setStatusView(status);
                } else {
                    this.adapter.notifyItemChanged(i);
                }
                i++;
            } else {
                handleStatusRing(status);
                return;
            }
        }
    }
}
