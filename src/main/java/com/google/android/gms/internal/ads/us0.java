package com.google.android.gms.internal.ads;

import android.content.Context;
import android.widget.ScrollView;

import alert.AlertParams;
import alert.StyledDialog;
import builder.HeaderLayout;
import launcher.pager.ScrollListener;

/**
 * Two roles, told apart by the constructor. (Context, 0): a dialog builder whose params (c)
 * callers fill before f() builds the dialog. (ScrollView, HeaderLayout): the weather header (c)
 * follows the scroll position of the view below it.
 */
public final class us0 {
    public final Object c;

    public us0(Context context, int theme) {
        this.c = new AlertParams(context);
    }

    public us0(ScrollView scrollView, HeaderLayout header) {
        this.c = header;
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollListener(this, scrollView, 1));
    }

    public StyledDialog f() {
        return new StyledDialog((AlertParams) c);
    }
}
