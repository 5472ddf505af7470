package androidx.appcompat.widget;

import android.content.Context;
import android.view.LayoutInflater;

import app.database.adapter.CursorAdapter;

/** A cursor adapter whose rows are inflated from one layout (i) with its inflater (j). */
public abstract class v3_2 extends CursorAdapter {
    public final int i;
    public final LayoutInflater j;

    public v3_2(Context context, int layout) {
        super(context);
        this.i = layout;
        this.j = LayoutInflater.from(context);
    }
}
