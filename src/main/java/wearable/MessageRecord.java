/*
 * A status code plus a nested MessageSubRecord, built with SwitchParcelCreator type 25.
 */
package wearable;

import android.os.Parcelable;

/** A status and a nested record. */
public final class MessageRecord extends StatusReply {
    public static final Parcelable.Creator<MessageRecord> CREATOR = new SwitchParcelCreator(25);

    public MessageRecord(int statusCode, MessageSubRecord record) {
        super(statusCode, record);
    }
}
