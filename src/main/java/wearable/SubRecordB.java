/*
 * A status code plus a channel, built with SwitchParcelCreator type 28.
 */
package wearable;

import android.os.Parcelable;

/** A status and a channel. */
public final class SubRecordB extends StatusReply {
    public static final Parcelable.Creator<SubRecordB> CREATOR = new SwitchParcelCreator(28);

    public SubRecordB(int statusCode, SubRecordC channel) {
        super(statusCode, channel);
    }
}
