/*
 * A channel lifecycle event. CREATOR is IndexedParcelCreator index 3. r() turns the numeric type
 * into one call on a channel listener, and writeToParcel writes the channel and the three ints.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.f4_2;

import creators.IndexedParcelCreator;
import parcelable.ParcelableBase;

/**
 * A channel event from the wearable service: the channel, the event type (1 opened, 2 closed,
 * 3 input closed, 4 output closed), the close reason and the app's error code. r() hands it to a
 * channel listener.
 */
public final class ChannelEventParcelable extends ParcelableBase implements h7.k_2 {
    public static final Parcelable.Creator<ChannelEventParcelable> CREATOR = new IndexedParcelCreator(3);
    public final SubRecordC channel;
    public final int type;
    public final int closeReason;
    /**
     * Passed to the listener together with closeReason only for the three close types; an opened
     * event ignores both.
     */
    public final int appErrorCode;

    public ChannelEventParcelable(SubRecordC channel, int type, int closeReason, int appErrorCode) {
        this.channel = channel;
        this.type = type;
        this.closeReason = closeReason;
        this.appErrorCode = appErrorCode;
    }

    /**
     * Calls exactly one listener method per event. For type 2, e.g., it calls
     * onChannelClosed(channel, closeReason, appErrorCode).
     */
    @Override
    public final void r(g7.d_2 listener) {
        switch (this.type) {
            case 1:
                listener.onChannelOpened(this.channel);
                return;
            case 2:
                listener.onChannelClosed(this.channel, this.closeReason, this.appErrorCode);
                return;
            case 3:
                listener.onInputClosed(this.channel, this.closeReason, this.appErrorCode);
                return;
            case 4:
                listener.onOutputClosed(this.channel, this.closeReason, this.appErrorCode);
                return;
            // Any other type, e.g. 0 or 5, reaches no listener method and only logs a warning, so
            // the event is dropped.
            default:
                android.util.Log.w("ChannelEvent", "Unknown channel event type " + this.type);
        }
    }

    @Override
    public final String toString() {
        return "ChannelEventParcelable[channel=" + this.channel + ", type=" + this.type + ", closeReason=" + this.closeReason + ", appErrorCode=" + this.appErrorCode + "]";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Nothing is written as field 1. The channel is field 2, with flags passed on to its own
        // writing, and type, closeReason and appErrorCode follow as fields 3, 4 and 5.
        int start = f4_2.O(parcel, 20293);
        f4_2.D(parcel, 2, this.channel, flags);
        f4_2.L(parcel, 3, 4);
        parcel.writeInt(this.type);
        f4_2.L(parcel, 4, 4);
        parcel.writeInt(this.closeReason);
        f4_2.L(parcel, 5, 4);
        parcel.writeInt(this.appErrorCode);
        f4_2.S(parcel, start);
    }
}
