/*
 * Holds an incoming message as a request id, a path, a source node id and a byte payload, exposes
 * them through getters, and writes them to a Parcel. The constructor takes the data before the
 * node id, but the parcel writes the data with 4 and then the node id with 5. toString shows only
 * the payload size and never the bytes.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.f4_2;

import parcelable.ParcelableBase;
import text.StringBuilders;

public final class MessageEventParcelable extends ParcelableBase implements com.google.android.gms.wearable.MessageEvent {
    public static final Parcelable.Creator<MessageEventParcelable> CREATOR = new SwitchParcelCreator(22);
    public final byte[] data;
    public final String path;
    public final int requestId;
    public final String sourceNodeId;

    public MessageEventParcelable(int requestId, String path, String sourceNodeId, byte[] data) {
        this.requestId = requestId;
        this.path = path;
        // The array is stored without a copy, and getData returns this same array, so changes made
        // through either side are visible to all holders.
        this.data = data;
        this.sourceNodeId = sourceNodeId;
    }

    public final int getRequestId() {
        return this.requestId;
    }

    public final String getPath() {
        return this.path;
    }

    public final byte[] getData() {
        return this.data;
    }

    public final String getSourceNodeId() {
        return this.sourceNodeId;
    }

    @Override
    public final String toString() {
        byte[] data = this.data;
        // A null payload prints as the text null, and otherwise only its length is shown. For
        // example, 3 bytes gives size=3.
        return StringBuilders.appendAndBuild(new StringBuilder("MessageEventParcelable[").append(this.requestId).append(",").append(this.path).append(", size="), (data == null ? "null" : Integer.valueOf(data.length)).toString(), "]");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here goes to the last call, so the field writes must stay between the
        // two.
        int start = f4_2.O(parcel, 20293);
        f4_2.L(parcel, 2, 4);
        parcel.writeInt(this.requestId);
        f4_2.F(parcel, 3, this.path);
        f4_2.A(parcel, 4, this.data);
        f4_2.F(parcel, 5, this.sourceNodeId);
        f4_2.S(parcel, start);
    }
}
