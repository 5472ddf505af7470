/*
 * Dimmed overlay that holds a vertically centred RecyclerView of apps. Selecting an app hands it
 * to the layout's homeResult as HomeActions. hide fades the overlay out while scaling the list by
 * the inverse of scaleFactor.
 */
package ui.applist;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.blur2.BlurLayout;
import app.dispatch.CallbackDispatcher;
import app.home.list.HomeAdapter;
import app.home.list.OnAppSelectListener;
import app.receiver.HomeActions;

import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.item.ItemAppSave;

import java.util.ArrayList;

public final class AppOverlayView extends BlurLayout implements OnAppSelectListener {

    public ArrayList items;

    public HomeAdapter listener;

    public float scaleFactor;

    public final RecyclerView recyclerView;

    public AppOverlayView(MainActivity source) {
        super(source);
        setBackgroundColor(Color.parseColor("#70000000"));

        // The margin is 4% of screen width; for example, 1080 px gives 43. The list gets that on
        // each side and three times it as top and bottom padding. clipToPadding false lets items
        // scroll into that padding.
        int margin = getResources().getDisplayMetrics().widthPixels * 4 / 100;
        recyclerView = new RecyclerView(source);
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(0, margin * 3, 0, margin * 3);

        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(-1, -2);
        params1.setMargins(margin, 0, margin, 0);
        params1.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(recyclerView, params1);
    }

    @Override
    public final void onAppSelected(View view, ItemAppSave item) {
        ((HomeActions) homeResult).openApp(view, item);
    }

    @Override
    public final void hide(CallbackDispatcher callback) {
        super.hide(callback);
        animate().alpha(0.0F).setDuration(260L).start();
        // scaleFactor must be nonzero, since 0 gives an infinite scale. With scaleFactor 1.25 the
        // list ends at scale 0.8.
        recyclerView.animate().setDuration(260L).scaleX(1.0F / scaleFactor).scaleY(1.0F / scaleFactor).start();
    }
}
