/*
 * A status code plus a ParcelFileDescriptor, built with SwitchParcelCreator type 14. StatusReply
 * writes the descriptor as the parcelable in field 3.
 */
package wearable;

import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

/** A status and a file descriptor (a received file). */
public final class DescriptorPayloadB extends StatusReply {
    public static final Parcelable.Creator<DescriptorPayloadB> CREATOR = new SwitchParcelCreator(14);

    public DescriptorPayloadB(int statusCode, ParcelFileDescriptor fd) {
        super(statusCode, fd);
    }
}
