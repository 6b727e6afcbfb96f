/*
 * A data event: a path plus the DataHolder with its rows. CREATOR is SwitchParcelCreator type 23.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.measurement.f4_2;
import parcelable.ParcelableBase;

/** A data event: its path and the DataHolder with the items. */
public final class DataEvent extends ParcelableBase {
    public static final Parcelable.Creator<DataEvent> CREATOR = new SwitchParcelCreator(23);
    public final String path;
    public final DataHolder dataHolder;

    public DataEvent(String path, DataHolder dataHolder) {
        this.path = path;
        this.dataHolder = dataHolder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = f4_2.O(parcel, 20293);
        // Here the path is field 1 and the holder field 2, unlike the status replies, which start
        // at field 2. flags is passed on to the holder's own writing.
        f4_2.F(parcel, 1, this.path);
        f4_2.D(parcel, 2, this.dataHolder, flags);
        f4_2.S(parcel, start);
    }
}
