/*
 * Acts on a pager's page selection by kind. The widget tabs load the chosen tab's animations off
 * the main thread behind a loading dialog, and a folder moves its bottom dots. Other kinds ignore
 * the call.
 */
package androidx.viewpager2.adapter;

import android.os.Handler;

import androidx.viewpager2.widget.ViewPager2;

import com.applovin.exoplayer2.l.a0_2;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.activity.widget.ActivityMelvaZa;
import com.ralsarix.ilauncher.lite.activity.widget.item.ItemPagerAnim;

import folder.FolderPageView;

/**
 * Page selection of two pagers. kind 2: an animated-widget tab whose pictures are not loaded yet
 * loads them. kind 3: the folder's page dots follow the page.
 */
public final class b_2 extends ViewPager2.OnPageChangeCallback {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        switch (kind) {
            case 2: {
                ActivityMelvaZa activity = (ActivityMelvaZa) target;
                // Positions outside the item list are ignored, so a stale index cannot throw.
                if (position < 0 || position >= activity.items.size()) return;
                ItemPagerAnim item = activity.items.get(position);
                // A set arrJson means the tab is already loaded; a null data means there is
                // nothing to load.
                if (item.arrJson != null || item.data == null) return;
                activity.loadingDialog.show(R.string.loading);
                // Handler(Callback) binds to the calling thread's looper, so the loader thread's
                // messages are handled back on the thread that selected the page.
                Handler handler = new Handler(new a0_2(activity, 3));
                new Thread(() -> ActivityMelvaZa.loadPagerAnimations(activity, item.data, position, handler)).start();
                return;
            }
            case 3:
                ((FolderPageView) target).bottomBar.setPageShowFolder(position);
                return;
            default:
                return;
        }
    }
}
