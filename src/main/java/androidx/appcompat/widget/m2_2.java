/*
 * Ties a CursorAdapter to its cursor's observer calls. A change marks the data valid and refreshes
 * the views; an invalidation marks it invalid and tells the views. Other kinds ignore both calls.
 */
package androidx.appcompat.widget;

import android.database.DataSetObserver;

import app.database.adapter.CursorAdapter;

/** kind 1: keeps a CursorAdapter's data flag in step with its cursor and tells its views. */
public final class m2_2 extends DataSetObserver {
    public final Object target;
    public final int kind;

    public m2_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged() {
        switch (kind) {
            case 1:
                CursorAdapter adapter = (CursorAdapter) target;
                // The flag is set before each notice, so anything that reacts to the notice
                // already reads the new state.
                adapter.dataValid = true;
                adapter.notifyDataSetChanged();
                return;
            default:
                return;
        }
    }

    @Override
    public void onInvalidated() {
        switch (kind) {
            case 1:
                CursorAdapter adapter = (CursorAdapter) target;
                adapter.dataValid = false;
                adapter.notifyDataSetInvalidated();
                return;
            default:
                return;
        }
    }
}
