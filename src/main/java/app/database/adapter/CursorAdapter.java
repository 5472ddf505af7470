/*
 * Adapts a database Cursor to an Android list adapter. changeCursor installs a cursor, registers
 * both observers on it and records its "_id" column, and the count, item, id and view methods then
 * read rows by moving that one shared cursor. cursorValid gates those reads: it is cleared when
 * the cursor is set to null and updated by CursorObserver after content changes. Subclasses supply
 * newView, bindView and convertToString.
 */
package app.database.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.m2_2;
import androidx.appcompat.widget.v3_2;

public abstract class CursorAdapter extends BaseAdapter implements Filterable, CursorClient {
    public CursorObserver contentObserver;
    public Cursor cursor;
    public boolean cursorValid;
    public boolean dataValid;
    public m2_2 dataSetObserver;
    public HistoryResultListener filter;
    public int rowIdColumn;

    public CursorAdapter( Context context) {
        // dataValid starts true, so CursorObserver requeries on changes from the start.
        this.dataValid = true;
        this.cursor = null;
        this.cursorValid = false;
        this.rowIdColumn = -1;
        // Both observers are made once here and moved from cursor to cursor by changeCursor.
        this.contentObserver = new CursorObserver(this);
        this.dataSetObserver = new m2_2(this, 1);
    }

    public abstract void bindView(View view,  Cursor cursor2);

    /* Swaps in the new cursor and closes the previous one */
    public void changeCursor( Cursor cursor2) {
        Cursor cursor3 = this.cursor;
        // Passing the current cursor again changes nothing, and clearing cursor3 keeps it from
        // being closed below.
        if (cursor2 == cursor3) {
            cursor3 = null;
        } else {
            // The observers are removed from the old cursor first, so its later changes no longer
            // reach this adapter.
            if (cursor3 != null) {
                CursorObserver cursorObserver = this.contentObserver;
                if (cursorObserver != null) {
                    cursor3.unregisterContentObserver(cursorObserver);
                }
                m2_2 m2_2 = this.dataSetObserver;
                if (m2_2 != null) {
                    cursor3.unregisterDataSetObserver(m2_2);
                }
            }
            this.cursor = cursor2;
            if (cursor2 != null) {
                CursorObserver cursorObserver2 = this.contentObserver;
                if (cursorObserver2 != null) {
                    cursor2.registerContentObserver(cursorObserver2);
                }
                m2_2 m2_22 = this.dataSetObserver;
                if (m2_22 != null) {
                    cursor2.registerDataSetObserver(m2_22);
                }
                // getColumnIndexOrThrow throws IllegalArgumentException when there is no "_id"
                // column, and by then the new cursor is already stored and observed.
                this.rowIdColumn = cursor2.getColumnIndexOrThrow("_id");
                this.cursorValid = true;
                notifyDataSetChanged();
            } else {
                // A null cursor makes getCount return 0 and tells the views the data is gone.
                this.rowIdColumn = -1;
                this.cursorValid = false;
                notifyDataSetInvalidated();
            }
        }
        // The replaced cursor is closed here, so the adapter owns every cursor it receives and
        // callers must not use the old one afterwards.
        if (cursor3 != null) {
            cursor3.close();
        }
    }

    public abstract  String convertToString( Cursor cursor);

    public final int getCount() {
        Cursor cursor2;
        if (!this.cursorValid || (cursor2 = this.cursor) == null) {
            return 0;
        }
        return cursor2.getCount();
    }

    public View getDropDownView(int i, View view,  ViewGroup viewGroup) {
        if (this.cursorValid) {
            // The moveToPosition result is not checked here, unlike in getView.
            this.cursor.moveToPosition(i);
            if (view == null) {
                view = ((v3_2) this).j.inflate(((v3_2) this).i, viewGroup, false);
            }
            bindView(view, this.cursor);
            return view;
        }
        return null;
    }

    public final Filter getFilter() {
        if (this.filter == null) {
            this.filter = new HistoryResultListener(this);
        }
        return this.filter;
    }

    public final Object getItem(int i) {
        if (!this.cursorValid || this.cursor == null) {
            return null;
        }
        // The returned item is the shared cursor itself at row i, so another move changes what it
        // shows; read it straight away.
        this.cursor.moveToPosition(i);
        return this.cursor;
    }

    public final long getItemId(int i) {
        // An invalid cursor or a row that can't be reached gives id 0.
        if (!this.cursorValid || this.cursor == null || !this.cursor.moveToPosition(i)) {
            return 0;
        }
        return this.cursor.getLong(this.rowIdColumn);
    }

    public View getView(int i, View view,  ViewGroup viewGroup) {
        // Unlike getItem, getView throws instead of returning null, so callers must only ask for
        // rows below getCount.
        if (!this.cursorValid) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        } else if (this.cursor.moveToPosition(i)) {
            if (view == null) {
                view = newView(viewGroup);
            }
            bindView(view, this.cursor);
            return view;
        } else {
            throw new IllegalStateException(com.ironsource.adapters.ironsource.a_2.h("couldn't move cursor to position ", i));
        }
    }

    public abstract View newView( ViewGroup viewGroup);
}
