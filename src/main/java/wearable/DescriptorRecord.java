/*
 * A status code plus a ParcelFileDescriptor, built with SwitchParcelCreator type 1. StatusReply
 * writes the descriptor as the parcelable in field 3.
 */
package wearable;

import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

/** A status and a file descriptor (a channel stream). */
public final class DescriptorRecord extends StatusReply {
    public static final Parcelable.Creator<DescriptorRecord> CREATOR = new SwitchParcelCreator(1);

    public DescriptorRecord(int statusCode, ParcelFileDescriptor fd) {
        super(statusCode, fd);
    }
}
