/*
 * Shows a two-column grid of bitmaps on a BlurLayout, and items can be dragged to reorder them.
 * images is the list that ImageAdapter reads and TouchHandler reorders in place, so both see the
 * same order. Item clicks go to a callback built from this view, and the Handler also uses a
 * callback built from this view. hide runs BlurLayout's hide and fades the grid out over 260 ms.
 */
package ui.gallery;

import android.os.Handler;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.exoplayer2.l.a0_2;
import com.ralsarix.ilauncher.lite.MainActivity;

import java.util.ArrayList;

import app.blur2.BlurLayout;

import app.theme.ThemeItemAction;

import app.dispatch.CallbackDispatcher;

public final class GalleryView extends BlurLayout {
    /**
     * The adapter gets this same list object, so add bitmaps here and then notify the adapter.
     */
    public final ArrayList images = new ArrayList<>();
    public final RecyclerView recyclerView;
    public final ImageAdapter adapter;
    public static final int START = 0;
    public ArrayList pages;
    public int pagerClick;
    public final Handler handler;

    public GalleryView(MainActivity activity) {
        super(activity);
        var callback = new ThemeItemAction(this, 26);
        adapter = new ImageAdapter(images, callback);
        recyclerView = new RecyclerView(activity);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        RelativeLayout.LayoutParams parParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // WRAP_CONTENT centred in the parent, so the grid sits in the middle rather than filling
        // the layout.
        parParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        addView(recyclerView, parParams);
        var handlerCallback = new a0_2(this, 8);
        handler = new Handler(handlerCallback);

        // TouchHandler in grid mode allows drags in all four directions and applies each move
        // straight to images.
        var touchHandler = new TouchHandler(adapter);
        var touch = new androidx.recyclerview.widget.ItemTouchHelper(touchHandler);
        touch.attachToRecyclerView(recyclerView);
    }

    @Override
    public void hide(CallbackDispatcher v) {
        super.hide(v);
        recyclerView.animate().alpha(0).setDuration(260).start();
    }

    public int getPagerClick() {
        return pagerClick;
    }
}
