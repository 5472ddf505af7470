/*
 * A settings sheet that lists all apps in a vertical list filling the remaining height. The caller
 * must call setAllApp after construction, because the list has no adapter or layout manager until
 * then.
 */
package app.ui.dialog;

import app.ui.SettingHeader;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemSetting;

import app.adapter.MultiTypeAdapter;

import app.ui.listener.SelectionListener;

import java.util.ArrayList;

import app.home.PrefsHelper;

public final class AppSelectDialog extends SettingHeader implements SelectionListener {
    public static final int DEFAULT_MODE = 0;
    public final RecyclerView recyclerView;
    public MultiTypeAdapter adapter;

    public AppSelectDialog(Context context) {
        super(context);
        setTitle(R.string.change_label);
        LinearLayout content = addSection(4);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) content.getLayoutParams();
        // Zero height with weight 1 makes the section take whatever vertical space the parent
        // LinearLayout leaves, so the list scrolls inside the dialog instead of growing it.
        layoutParams.bottomMargin = 0;
        layoutParams.height = 0;
        layoutParams.weight = 1.0f;
        content.setLayoutParams(layoutParams);
        recyclerView = new RecyclerView(context);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setHasFixedSize(true);
        content.addView(recyclerView, -1, -1);
    }

    public void setAllApp(ArrayList<ItemHome> list) {
        ItemSetting setting = PrefsHelper.getAppSetting(getContext());
        // App settings are read from preferences again on each call, and this dialog is passed in
        // as the selection listener.
        adapter = new MultiTypeAdapter(setting, list, this, 2);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }
}
