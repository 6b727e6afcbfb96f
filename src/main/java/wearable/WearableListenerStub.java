/*
 * Receives wearable callbacks and hands three kinds of them to listener objects kept in fields,
 * each event wrapped in a dispatcher object first. When a field is null, that event is ignored.
 * Data callbacks only close the holder they receive, and the other callbacks do nothing.
 * clearListeners empties all three fields.
 */
package wearable;

import android.content.IntentFilter;

import com.google.android.gms.common.data.DataHolder;

import app.adapter.TypedDispatcher;
import app.adapter.WrapperAdapter;
import app.dispatch2.TaskDispatcher;

import java.util.ArrayList;

public final class WearableListenerStub extends WearableListenerBase {
    public androidx.emoji2.text.f_2 capabilityListener;
    public androidx.emoji2.text.f_2 channelListener;
    /**
     * The filters given at construction are kept as the same array, without a copy.
     */
    public final IntentFilter[] intentFilters;
    public androidx.emoji2.text.f_2 messageListener;

    public WearableListenerStub(IntentFilter[] intentFilters) {
        this.intentFilters = intentFilters;
    }

    @Override
    public final void onPeerConnected(NamedFlagRecord namedFlagRecord) {
    }

    @Override
    public final void onEntityUpdate(EntityUpdateParcelable entityUpdateParcelable) {
    }

    /** Detaches and drops all registered listeners. */
    public final void clearListeners() {
        // Each listener's b and c fields are set to null before the reference is dropped, so code
        // still holding the object sees them cleared. Null checks make a second call harmless.
        androidx.emoji2.text.f_2 listener = this.messageListener;
        if (listener != null) {
            listener.b = null;
            listener.c = null;
        }
        this.messageListener = null;
        androidx.emoji2.text.f_2 capability = this.capabilityListener;
        if (capability != null) {
            capability.b = null;
            capability.c = null;
        }
        this.capabilityListener = null;
        androidx.emoji2.text.f_2 channel = this.channelListener;
        if (channel != null) {
            channel.b = null;
            channel.c = null;
        }
        this.channelListener = null;
    }

    @Override
    public final void onChannelEvent(ChannelEventParcelable channelEventParcelable) {
        // Channel events go to capabilityListener. If none is set, the event is dropped.
        androidx.emoji2.text.f_2 listener = this.capabilityListener;
        if (listener != null) {
            // A new wrapper is built for every event and handed to the listener.
            listener.a(new TaskDispatcher(16, channelEventParcelable));
        }
    }

    @Override
    public final void onRequestReceived(MessageEventParcelable messageEventParcelable, WearableRequest wearableRequest) {
    }

    @Override
    public final void onMessageReceived(MessageEventParcelable messageEventParcelable) {
        androidx.emoji2.text.f_2 listener = this.messageListener;
        if (listener != null) {
            // With no message listener set, the message is dropped without error.
            listener.a(new TypedDispatcher(15, messageEventParcelable));
        }
    }

    @Override
    public final void onConnectedNodes(ArrayList list) {
    }

    @Override
    public final void onPeerDisconnected(NamedFlagRecord namedFlagRecord) {
    }

    @Override
    public final void onDataChanged(DataHolder dataHolder) {
        // The holder is closed without being read, because nothing here uses its rows and closing
        // releases them.
        dataHolder.close();
    }

    @Override
    public final void onAppEvent(AppEventParcelable appEventParcelable) {
    }

    @Override
    public final void onDataEvent(DataEvent dataEvent) {
        // The same applies here: the event's holder is closed unread.
        dataEvent.dataHolder.close();
    }

    @Override
    public final void onCapabilityChanged(CapabilityInfo capabilityInfo) {
        androidx.emoji2.text.f_2 listener = this.channelListener;
        if (listener != null) {
            // The CapabilityInfo is wrapped before it reaches the listener, and nothing is
            // delivered while the field is null.
            listener.a(new WrapperAdapter(capabilityInfo));
        }
    }
}
