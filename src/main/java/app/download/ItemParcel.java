/*
 * A Parcelable record of two fixed strings, an optional extra string and selected and enabled
 * flags, written to and rebuilt from a Parcel in the same field order.
 */
package app.download;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ItemParcelCreator;

public final class ItemParcel implements Parcelable {
    public static final Creator<ItemParcel> CREATOR = new ItemParcelCreator(28);
    public boolean enabled = true;
    public String extra;
    public boolean selected;
    public final String primary;
    public final String secondary;

    public ItemParcel(String primary, String secondary) {
        this.primary = primary;
        this.secondary = secondary;
        selected = selected;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * The order is selected, primary, secondary, extra, enabled, with each boolean as one byte.
     * The Parcel constructor must read in exactly this order, or the fields shift.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte(selected ? (byte) 1 : (byte) 0);
        parcel.writeString(primary);
        parcel.writeString(secondary);
        parcel.writeString(extra);
        parcel.writeByte(enabled ? (byte) 1 : (byte) 0);
    }

    public ItemParcel(Parcel parcel) {
        selected = parcel.readByte() != 0;
        primary = parcel.readString();
        secondary = parcel.readString();
        extra = parcel.readString();
        enabled = parcel.readByte() != 0;
    }
}
