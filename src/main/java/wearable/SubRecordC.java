/*
 * A channel to a node: a token, a node id and a path. CREATOR is IndexedParcelCreator index 0.
 * Equality and hashing rest on the token alone, and writeToParcel writes the three strings as
 * fields 2, 3 and 4.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.f4_2;

import creators.IndexedParcelCreator;
import parcelable.ParcelableBase;

/** A channel to a node: its token, the node id and the path it was opened on. */
public final class SubRecordC extends ParcelableBase {
    public static final Parcelable.Creator<SubRecordC> CREATOR = new IndexedParcelCreator(0);
    public final String token;
    public final String nodeId;
    public final String path;

    public SubRecordC(String token, String nodeId, String path) {
        this.token = token;
        this.nodeId = nodeId;
        this.path = path;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only the token counts; nodeId and path are ignored, so two records with token "t1" but
        // different paths are equal.
        return obj instanceof SubRecordC && String.valueOf(this.token).equals(((SubRecordC) obj).token);
    }

    @Override
    public final int hashCode() {
        // Goes through String.valueOf, so a null token hashes like the text "null" rather than
        // throwing.
        return String.valueOf(this.token).hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = f4_2.O(parcel, 20293);
        f4_2.F(parcel, 2, this.token);
        f4_2.F(parcel, 3, this.nodeId);
        f4_2.F(parcel, 4, this.path);
        f4_2.S(parcel, start);
    }
}
