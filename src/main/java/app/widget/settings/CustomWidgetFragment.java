/*
 * Shows one page of widget style choices in a grid. onCreate reads a string-resource id and a
 * JSON-encoded ItemHome from the arguments, and onViewCreated uses that id to choose the adapter,
 * the column count and the WidgetSettingCallback mode. Picks made in the grid return through
 * WidgetSettingCallback, which reads position and holder from this fragment, so holder must be set
 * before the first pick arrives.
 */
package app.widget.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.theme.ThemeItemAction;
import app.adapter.MultiTypeAdapter;
import app.home.PrefsHelper;
import app.home.list.HomeAdapter;
import app.picker.adapters.PickerAdapter;

import com.google.gson.Gson;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.item.ItemHome;

public class CustomWidgetFragment extends Fragment {

    /**
     * Null when no ARG_ITEM_HOME string was passed; the style-option page calls getArea on it, so
     * that page needs the JSON argument.
     */
    public ItemHome itemHome;

    /**
     * A string resource id, not an index; it selects the page here and the field a color or font
     * is written to in WidgetSettingCallback. Stays 0 without arguments, and 0 matches no case
     * below, so the list then gets no adapter or layout manager.
     */
    public int position;

    /**
     * WidgetSettingCallback casts its target to WidgetConfigView on every pick.
     */
    public ThemeItemAction holder;

    public static final int DEFAULT_TYPE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() == null) {
            return;
        }
        position = getArguments().getInt("ARG_POSITION");
        String string = getArguments().getString("ARG_ITEM_HOME");
        if (string != null) {
            // ItemHomeTypeToken supplies the full ItemHome type so Gson can build the object from
            // the JSON string.
            this.itemHome = (ItemHome) new Gson().fromJson(string, new ItemHomeTypeToken().type);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_custom_widget, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv);
        // Each case pairs an adapter with a callback mode: 2 for fonts, 1 for text and other
        // colors, 4 for icons, 3 for style, and 0 for background color. A position with no case
        // leaves the list empty.
        switch (this.position) {

            case R.string.font_2:
            case R.string.font:
                recyclerView.setAdapter(new MultiTypeAdapter(view.getContext(), new WidgetSettingCallback(this, 2)));
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                return;

            case R.string.tv_color:
            // This string id comes from another package's R class, and it is treated like tv_color
            // both here and in WidgetSettingCallback.
            case com.ironsource.sdk.mediation.R.string.today:
            case R.string.other:
                recyclerView.setAdapter(new PickerAdapter(getContext(), true, new WidgetSettingCallback(this, 1)));
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
                return;
            case R.string.icon:
                recyclerView.setAdapter(new PickerAdapter(getContext(), new WidgetSettingCallback(this, 4)));
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 6));
                return;
            case R.string.setting_style_option:

                recyclerView.setAdapter(new HomeAdapter(itemHome, PrefsHelper.getAppSetting(getContext()), new WidgetSettingCallback(this, 3)));
                // An area value of 8 gets two columns, and every other value gets three.
                if (itemHome.getArea() == 8) {
                    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                    return;
                } else {
                    recyclerView.setLayoutManager(
                            new GridLayoutManager(getContext(), 3)
                    );
                    return;
                }
            case R.string.bg_color:
                // Unlike the color page above, this picker is given false. Mode 0 also turns a
                // null pick into a storage permission request in WidgetSettingCallback.
                recyclerView.setAdapter(new PickerAdapter(getContext(), false, new WidgetSettingCallback(this, 0)));
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
                return;
        }
    }
}
