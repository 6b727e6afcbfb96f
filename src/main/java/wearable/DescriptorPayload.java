/*
 * A status code plus a ParcelFileDescriptor, built with SwitchParcelCreator type 2. StatusReply
 * writes the descriptor as the parcelable in field 3.
 */
package wearable;

import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

/** A status and a file descriptor (an asset). */
public final class DescriptorPayload extends StatusReply {
    public static final Parcelable.Creator<DescriptorPayload> CREATOR = new SwitchParcelCreator(2);

    public DescriptorPayload(int statusCode, ParcelFileDescriptor fd) {
        super(statusCode, fd);
    }
}
