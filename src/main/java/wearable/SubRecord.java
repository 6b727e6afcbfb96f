/*
 * A status code plus a channel, built with SwitchParcelCreator type 10 and written by StatusReply.
 */
package wearable;

import android.os.Parcelable;

/** A status and a channel (the reply to opening a channel). */
public final class SubRecord extends StatusReply {
    public static final Parcelable.Creator<SubRecord> CREATOR = new SwitchParcelCreator(10);

    public SubRecord(int statusCode, SubRecordC channel) {
        super(statusCode, channel);
    }
}
