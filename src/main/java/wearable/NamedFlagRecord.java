/*
 * A wearable node record built on PhotoItem's id, with a display name, a hop count and a nearby
 * flag. Equality and hashing rest on the id alone. writeToParcel writes the id, the name and the
 * two values as fields 2 to 5.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import app.dispatch.PhotoItem;

import com.google.android.gms.internal.measurement.f4_2;

/**
 * A Wear OS node (parcel type 24): id, display name, hop count and whether it is nearby. The app
 * knows it as PhotoItem, DeviceNode, WearNode and g7.f_2; name is the display name.
 */
public final class NamedFlagRecord extends PhotoItem {
    public static final Parcelable.Creator<NamedFlagRecord> CREATOR = new SwitchParcelCreator(24);
    public final String displayName;
    /**
     * Always holds the same string as displayName, since both take the one constructor argument.
     */
    public final String name;
    public final int hopCount;
    public final boolean isNearby;

    public NamedFlagRecord(String id, int hopCount, String displayName, boolean isNearby) {
        super(id);
        this.hopCount = hopCount;
        this.displayName = displayName;
        this.name = displayName;
        this.isNearby = isNearby;
    }

    /**
     * Compares only the inherited id, so two records of one node with different names or hop
     * counts are equal. A null id throws NullPointerException here and in hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof NamedFlagRecord && ((NamedFlagRecord) obj).id.equals(this.id);
    }

    @Override
    public final int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public final String toString() {
        return "Node{" + this.displayName + ", id=" + this.id + ", hops=" + this.hopCount + ", isNearby=" + this.isNearby + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Only displayName is written; name is not stored separately and after a read it comes
        // from the same value. isNearby goes out as an int, 1 or 0.
        int start = f4_2.O(parcel, 20293);
        f4_2.F(parcel, 2, this.id);
        f4_2.F(parcel, 3, this.displayName);
        f4_2.L(parcel, 4, 4);
        parcel.writeInt(this.hopCount);
        f4_2.L(parcel, 5, 4);
        parcel.writeInt(this.isNearby ? 1 : 0);
        f4_2.S(parcel, start);
    }
}
