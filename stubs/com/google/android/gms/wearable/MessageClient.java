// Stand-in for Play services Wearable's MessageClient: sends a message to a watch node through the wearable service binder, and
// registers listeners there (a WearableListenerStub each), which hear incoming messages on the main thread.
package com.google.android.gms.wearable;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;

import java.io.IOException;
import java.util.HashMap;

import wearable.ClientConnection;
import wearable.ListenerRegistry;
import wearable.WearableServiceProxy;

public final class MessageClient {

    public interface OnMessageReceivedListener extends app.dispatch.EventSink {
        void onMessageReceived(MessageEvent event);
    }

    private static final MessageClient INSTANCE = new MessageClient();
    private final HashMap<OnMessageReceivedListener, IBinder> stubs = new HashMap<>();

    private MessageClient() {
    }

    /**
     * The context is ignored and every call returns one shared client; the Wearable library has no
     * getInstance and hands out clients through Wearable.getMessageClient.
     */
    public static MessageClient getInstance(Context context) {
        return INSTANCE;
    }

    public synchronized void addListener(OnMessageReceivedListener listener) {
        if (!stubs.containsKey(listener)) {
            IBinder stub = ListenerRegistry.add(ListenerRegistry.MESSAGE_RECEIVED, "messageListener", listener);
            if (stub != null) {
                stubs.put(listener, stub);
            }
        }
    }

    public synchronized void removeListener(OnMessageReceivedListener listener) {
        IBinder stub = stubs.remove(listener);
        if (stub != null) {
            ListenerRegistry.remove(stub);
        }
    }

    /** Sends and returns the request id; IOException when the service or the node cannot be reached. */
    public int sendMessage(String nodeId, String path, byte[] data) throws IOException {
        // Unlike the Wearable library's sendMessage, which returns a Task<Integer> and reports
        // failure through that task, this call blocks and throws IOException itself.
        IBinder service = ClientConnection.service();
        if (service == null || nodeId == null) {
            throw new IOException("Target node not reachable: " + nodeId);
        }
        WearableServiceProxy proxy = new WearableServiceProxy(service);
        Parcel request = proxy.v0();
        request.writeString(nodeId);
        request.writeString(path);
        request.writeByteArray(data);
        Parcel reply = proxy.call(request, WearableServiceProxy.SEND_MESSAGE);
        try {
            int status = reply.readInt();
            int requestId = reply.readInt();
            if (status != 0) {
                throw new IOException("sendMessage failed: status " + status + ", node " + nodeId);
            }
            return requestId;
        } finally {
            reply.recycle();
        }
    }
}
