// Stand-in for Play services' SafeParcelable (as the merged code calls it): an item written into a parcel.
package common;

import android.os.Parcelable;

public interface ParcelItem extends Parcelable {
}
