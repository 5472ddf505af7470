package dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.applovin.impl.a.a.c_2;
import com.ralsarix.ilauncher.lite.R;

import app.dialog.BaseDialog;
import app.dispatch.CallbackDispatcher;
import app.home.LauncherUtils;

/**
 * Lets the user move an app to another library category. The checked row sets category; Save
 * (c_2 21) applies it when it changed, Cancel only closes.
 */
public final class CategoryDialog extends BaseDialog implements RadioGroup.OnCheckedChangeListener {
    public int category;
    public final CallbackDispatcher callback;

    public CategoryDialog(Context context, int category, CallbackDispatcher callback) {
        super(context);
        this.category = category;
        this.callback = callback;
        this.title = context.getString(R.string.category);
        this.okText = context.getString(R.string.save);
        this.cancelText = context.getString(R.string.cancel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int p = getContext().getResources().getDisplayMetrics().widthPixels / 25;
        RadioGroup group = new RadioGroup(getContext());
        group.setPadding(p, 0, p, p / 2);
        // Row ids are the category plus 2, so -1 (undefined) still gets a valid view id.
        for (int i = 0; i <= 8; i++) {
            int value = i == 8 ? -1 : i;
            RadioButton row = new RadioButton(getContext());
            row.setId(value + 2);
            row.setTextColor(Color.BLACK);
            row.setText(LauncherUtils.getCategoryName(value, getContext()));
            group.addView(row, -1, -2);
        }
        group.check(category + 2);
        group.setOnCheckedChangeListener(this);
        // Above the two dividers and buttons that BaseDialog added last.
        root.addView(group, root.getChildCount() - 4, new LinearLayout.LayoutParams(-1, -2));
        root.findViewById(123).setOnClickListener(new c_2(this, 21));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        category = checkedId - 2;
    }
}
