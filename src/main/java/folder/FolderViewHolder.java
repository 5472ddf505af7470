/*
 * Holds one folder page view and, when created, hands that page the adapter's data as a HomeResult
 * plus its setting; FolderPageView.shiftFolderItems copies both onto each ViewApp it creates on
 * the page.
 */
package folder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeResult;
import app.home.list.HomeAdapter;

import com.ralsarix.ilauncher.lite.viewother.folder.ViewPageFolder;

public final class FolderViewHolder extends RecyclerView.ViewHolder {
    public final ViewPageFolder folderView;

    public FolderViewHolder(HomeAdapter adapter, View view) {
        super(view);
        this.folderView = (ViewPageFolder) view;
        this.folderView.homeResult = (HomeResult) adapter.data;
        this.folderView.itemSetting = adapter.setting;
    }
}
