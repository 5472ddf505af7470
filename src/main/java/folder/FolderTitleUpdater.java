/*
 * A Runnable that does one of two jobs, chosen by action. Action 0 stores an edited folder title
 * after the folder closes; FolderPageView.hide runs it as the end action of its fade. Any other
 * value opens the title for editing when the folder is in edit mode.
 */
package folder;

import app.home.HomeResult;
import app.home.view.HomeItemView;
import app.receiver.HomeActions;
import app.ui.SearchBar2;

import com.google.android.gms.internal.measurement.m4_2;
import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.custom.page.BasePageView;
import com.ralsarix.ilauncher.lite.custom.page.ViewPagerApp;
import com.ralsarix.ilauncher.lite.item.ItemHome;

public final class FolderTitleUpdater implements Runnable {
    public final int action;
    public final FolderPageView target;

    public FolderTitleUpdater(FolderPageView target, int i) {
        this.action = i;
        this.target = target;
    }

    @Override
    public final void run() {
        int action = this.action;
        FolderPageView folderView = this.target;
        switch (action) {
            case 0:
                // An empty title, or one equal to the saved label, is ignored, so clearing the
                // field keeps the old name. Otherwise the label is stored and the pager state
                // saved before any view is touched.
                if (!folderView.titleEditor.getTitle().isEmpty() && !folderView.titleEditor.getTitle().equals(folderView.itemHome.itemAppSave.label)) {
                    folderView.itemHome.itemAppSave.label = folderView.titleEditor.getTitle();
                    HomeResult caller = folderView.homeResult;
                    ItemHome home = folderView.itemHome;
                    MainActivity activity = ((HomeActions) caller).activity;
                    activity.pagerManager.saveState();
                    int page = activity.homePager.getCurrentItem();
                    
                    BasePageView basePageView = activity.pageController.getPage(page);
                    if (basePageView instanceof ViewPagerApp) {
                        ViewPagerApp viewPagerApp = (ViewPagerApp) basePageView;
                        HomeItemView appView = null;
                        // Matched by identity against the folder's own ItemHome. The label text is
                        // updated in place only when it is visible (0 is View.VISIBLE), and this
                        // path never rebinds through the adapter.
                        for (HomeItemView view : viewPagerApp.appViews) {
                            if (view.getItemHome() == home) {
                                appView = view;
                                break;
                            }
                        }
                        if (appView != null && appView.label.getVisibility() == 0) {
                            appView.label.setText(appView.itemHome.itemAppSave.label);
                            return;
                        }
                        return;
                    }
                    
                    // Any other home page type, or no page, is refreshed by rebinding the current
                    // pager item.
                    int id = activity.homePager.getCurrentItem();
                    activity.pagerAdapter.notifyItemChanged(id);
                    break;
                }
                break;
            default:
                // Runs only while editMode is set and then clears it, so one setEdit(true) opens
                // the editor once, with the cursor at the end of the text.
                if (folderView.editMode) {
                    SearchBar2 editText = folderView.titleEditor;
                    editText.editText.requestFocus();
                    editText.editText.setEnabled(true);
                    editText.editText.setSelection(editText.editText.length());
                    m4_2.z(editText.getContext(), editText.editText);
                    folderView.editMode = false;
                    break;
                }
                break;
        }
    }
}
