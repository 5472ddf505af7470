package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsarix.ilauncher.lite.R;

import app.callback.ItemCallback;
import app.dispatch.CallbackDispatcher;
import app.model.ItemInfo;
import app.picker.adapters.PickerAdapter;

/**
 * Lists the widget previews of one app. Tapping a preview (ClickHandler 11) closes the dialog and
 * adds that widget through the dispatcher; Cancel only closes.
 */
public final class AddWidgetDialog extends BaseDialog {
    public final ItemInfo group;
    public final CallbackDispatcher dispatcher;

    public AddWidgetDialog(Context context, ItemInfo group, CallbackDispatcher dispatcher) {
        super(context);
        this.group = group;
        this.dispatcher = dispatcher;
        this.title = group.app.label;
        this.cancelText = context.getString(R.string.cancel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new PickerAdapter(1, new ItemCallback(this), group.widgets));
        // More than three previews scroll inside half the screen height.
        int height = group.widgets.size() > 3 ? getContext().getResources().getDisplayMetrics().heightPixels / 2 : -2;
        // Placed above the divider and Cancel button that BaseDialog added last.
        root.addView(list, root.getChildCount() - 2, new LinearLayout.LayoutParams(-1, height));
    }
}
