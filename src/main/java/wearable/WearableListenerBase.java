/*
 * Receives calls from the wearable service over Binder and turns each one into a single abstract
 * callback that a subclass implements. onTransact checks the code against the range 1 to 11,
 * verifies the interface token, unmarshals the argument with the matching Parcelable CREATOR and
 * calls the method for that code. Arguments read through read() can arrive as null. The
 * connected-nodes call instead gets a typed list, and the request call also gets a WearableRequest
 * built around the reply binder.
 */
package wearable;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.data.DataHolder;

import java.util.ArrayList;

/**
 * The listener binder the wearable service calls back (IWearableListener stub). Each transaction
 * carries one record (an int 0/1 null marker, then the record) and goes to one method below.
 */
public abstract class WearableListenerBase extends Binder {
    /**
     * This must equal the token the sender writes, or enforceInterface rejects the call.
     */
    public static final String DESCRIPTOR = "com.google.android.gms.wearable.internal.IWearableListener";
    /**
     * The codes run without gaps from 1 to 11, and onTransact's range check depends on that, so a
     * new code has to extend the range.
     */
    public static final int DATA_CHANGED = 1;
    public static final int MESSAGE_RECEIVED = 2;
    public static final int PEER_CONNECTED = 3;
    public static final int PEER_DISCONNECTED = 4;
    public static final int CONNECTED_NODES = 5;
    public static final int APP_EVENT = 6;
    public static final int CHANNEL_EVENT = 7;
    public static final int CAPABILITY_CHANGED = 8;
    public static final int ENTITY_UPDATE = 9;
    public static final int DATA_EVENT = 10;
    /** A message that wants a reply: the message, then the reply callback binder. */
    public static final int REQUEST_RECEIVED = 11;

    public WearableListenerBase() {
        // DESCRIPTOR is registered with a null owner, so queryLocalInterface never returns a local
        // object and callers always go through transact.
        attachInterface(null, DESCRIPTOR);
    }

    public abstract void onDataChanged(DataHolder dataHolder);

    public abstract void onMessageReceived(MessageEventParcelable messageEventParcelable);

    public abstract void onPeerConnected(NamedFlagRecord namedFlagRecord);

    public abstract void onPeerDisconnected(NamedFlagRecord namedFlagRecord);

    public abstract void onConnectedNodes(ArrayList list);

    public abstract void onAppEvent(AppEventParcelable appEventParcelable);

    public abstract void onChannelEvent(ChannelEventParcelable channelEventParcelable);

    public abstract void onCapabilityChanged(CapabilityInfo capabilityInfo);

    public abstract void onEntityUpdate(EntityUpdateParcelable entityUpdateParcelable);

    public abstract void onDataEvent(DataEvent dataEvent);

    public abstract void onRequestReceived(MessageEventParcelable messageEventParcelable, WearableRequest wearableRequest);

    private static Object read(Parcel data, Parcelable.Creator creator) {
        // Any nonzero marker means a record follows. A 0 means the sender wrote null, so nothing
        // more is read for this argument.
        return data.readInt() != 0 ? creator.createFromParcel(data) : null;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes outside 1..11, including the system's interface-query transaction, fall through to
        // Binder's own handling.
        if (code < DATA_CHANGED || code > REQUEST_RECEIVED) {
            return super.onTransact(code, data, reply, flags);
        }
        // This throws SecurityException when the caller's token differs from DESCRIPTOR, before
        // any argument is read.
        data.enforceInterface(DESCRIPTOR);
        switch (code) {
            case DATA_CHANGED:
                onDataChanged((DataHolder) read(data, DataHolder.CREATOR));
                break;
            case MESSAGE_RECEIVED:
                onMessageReceived((MessageEventParcelable) read(data, MessageEventParcelable.CREATOR));
                break;
            case PEER_CONNECTED:
                onPeerConnected((NamedFlagRecord) read(data, NamedFlagRecord.CREATOR));
                break;
            case PEER_DISCONNECTED:
                onPeerDisconnected((NamedFlagRecord) read(data, NamedFlagRecord.CREATOR));
                break;
            case CONNECTED_NODES:
                // There is no null marker here: createTypedArrayList reads a count and then that
                // many records, and yields null for a count of -1.
                onConnectedNodes(data.createTypedArrayList(NamedFlagRecord.CREATOR));
                break;
            case APP_EVENT:
                onAppEvent((AppEventParcelable) read(data, AppEventParcelable.CREATOR));
                break;
            case CHANNEL_EVENT:
                onChannelEvent((ChannelEventParcelable) read(data, ChannelEventParcelable.CREATOR));
                break;
            case CAPABILITY_CHANGED:
                onCapabilityChanged((CapabilityInfo) read(data, CapabilityInfo.CREATOR));
                break;
            case ENTITY_UPDATE:
                onEntityUpdate((EntityUpdateParcelable) read(data, EntityUpdateParcelable.CREATOR));
                break;
            case DATA_EVENT:
                onDataEvent((DataEvent) read(data, DataEvent.CREATOR));
                break;
            default:
                // Only REQUEST_RECEIVED reaches this branch, because the range check above has
                // excluded every other code.
                MessageEventParcelable message = (MessageEventParcelable) read(data, MessageEventParcelable.CREATOR);
                IBinder callback = data.readStrongBinder();
                // A null binder gives a null request rather than a WearableRequest wrapped around
                // nothing.
                onRequestReceived(message, callback != null ? new WearableRequest(callback) : null);
                break;
        }
        // Every call is one-way: no reply is written.
        return true;
    }
}
