/*
 * Handles a tap on one cell of an IconAdapter grid, choosing the action by type. For type 0 it
 * reads a path string from the adapter's items and hides the popup reached through the callback's
 * presenter. It then renders the file into a square bitmap, writes it as a JPEG and stores that
 * path on the home item. Finally it notifies the MultiTypeAdapter in darkOption and the
 * ActivityChangeIcon in iconSizeBar. Any other type hands the Integer stored at the position to
 * the adapter's IndexSelectListener.
 */
package app.iconpicker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsarix.ilauncher.lite.activity.icon.ActivityChangeIcon;
import com.ralsarix.ilauncher.lite.item.ItemHome;

import app.adapter.MultiTypeAdapter;
import app.download.ui.ChangeIconLayout;
import icon.IconChangeListener;
import app.download.ui.IconThemePopup;
import app.home.LauncherUtils;
import app.theme.ThemeItemAction;

public final class ClickHandler implements View.OnClickListener {
    // 0: icon file picked from a folder, otherwise a bundled icon index
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final int position;

    /**
     * Captures the adapter and row at bind time; onClick reads items.get(position) later, so the
     * list must still hold that index when the tap arrives.
     */
    public ClickHandler(RecyclerView.Adapter adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int clickType = this.type;
        int itemPosition = this.position;
        RecyclerView.Adapter owner = this.adapter;
        switch (clickType) {
            case 0: {
                IconAdapter iconAdapter = (IconAdapter) owner;
                // Type 0 relies on the adapter's listener being an IconSelectCallback and its
                // items being path strings, as the folder constructor sets them up.
                IconSelectCallback callback = (IconSelectCallback) iconAdapter.listener;
                String path = (String) iconAdapter.items.get(itemPosition);
                ThemeItemAction themeItemAction = callback.presenter;
                ((IconThemePopup) themeItemAction.target).hide();
                ChangeIconLayout layout = (ChangeIconLayout) ((IconThemePopup) themeItemAction.target).listener;
                // scale the picked icon to a sixth of the screen width and save it as a new file
                int size = layout.getResources().getDisplayMetrics().widthPixels / 6;
                // On a 1080-pixel-wide display, size is 1080 / 6 = 180, giving a 180×180 ARGB
                // bitmap.
                Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Bitmap source = BitmapFactory.decodeFile(path);
                // decodeFile gives null for a missing or undecodable file; the blank target is
                // freed and nothing is saved or notified.
                if (source == null) {
                    bitmap.recycle();
                    return;
                }
                // Bitmap filtering smooths the downscaled icon. The
                // source is stretched to fill the whole square.
                new Canvas(bitmap).drawBitmap(source, null, new Rect(0, 0, size, size), new Paint(Paint.FILTER_BITMAP_FLAG));
                source.recycle();
                // A millisecond timestamp names the file, so each pick writes a new JPEG instead
                // of reusing an earlier name.
                String iconPath = LauncherUtils.getIconAppDir(layout.getContext()) + "/" + System.currentTimeMillis() + ".jpg";
                LauncherUtils.saveJpeg(iconPath, bitmap);
                bitmap.recycle();
                ItemHome itemHome = (ItemHome) layout.host;
                // The path is stored before both notifications, so the adapter and the activity
                // both see the new icon.
                itemHome.itemAppSave.pathIcon = iconPath;
                ((MultiTypeAdapter) layout.darkOption).notifyHomeChanged(itemHome);
                IconChangeListener target = (IconChangeListener) layout.iconSizeBar;
                ItemHome changedItem = (ItemHome) layout.host;
                ((ActivityChangeIcon) target).sendIconChange(changedItem);
                return;
            }
            default: {
                IconAdapter iconAdapter2 = (IconAdapter) owner;
                ((IndexSelectListener) iconAdapter2.listener).onIndexSelected((Integer) iconAdapter2.items.get(itemPosition));
                return;
            }
        }
    }
}
