// Stand-in for Play Billing's internal immutable list type.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public class c_2 extends AbstractList {
    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int size() {
        return 0;
    }
}
