// Stand-in for Play services' AbstractSafeParcelable: a Parcelable that writes itself in the safe-parcel layout.
package parcelable;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
