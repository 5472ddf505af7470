/*
 * Rebuilds ItemParcel objects from a Parcel for kind 28.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.download.ItemParcel;

/** kind 28: the Parcelable.Creator of ItemParcel. */
public final class ItemParcelCreator implements Parcelable.Creator<ItemParcel> {
    public final int kind;

    public ItemParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ItemParcel createFromParcel(Parcel parcel) {
        switch (kind) {
            case 28:
                return new ItemParcel(parcel);
            default:
                // Any other kind throws, so this creator can only read ItemParcel.
                throw new IllegalStateException("kind " + kind);
        }
    }

    @Override
    public ItemParcel[] newArray(int size) {
        // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
        return new ItemParcel[size];
    }
}
