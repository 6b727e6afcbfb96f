// Stand-in for Play services Wearable's MessageClient: sends a message to a watch node and hands incoming messages to the registered listeners on the main thread. The watch (or its stand-in) plugs in through setTransport.
package com.google.android.gms.wearable;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class MessageClient {

    public interface OnMessageReceivedListener {
        void onMessageReceived(MessageEvent event);
    }

    /** Carries a message to a node; throws when the node cannot be reached. */
    public interface Transport {
        void send(String nodeId, String path, byte[] data, int requestId) throws IOException;
    }

    private static final MessageClient INSTANCE = new MessageClient();
    private static volatile Transport transport;
    private final CopyOnWriteArrayList<OnMessageReceivedListener> listeners = new CopyOnWriteArrayList<>();
    private final AtomicInteger requestIds = new AtomicInteger();
    private final Handler main = new Handler(Looper.getMainLooper());

    private MessageClient() {
    }

    public static MessageClient getInstance(Context context) {
        return INSTANCE;
    }

    public static void setTransport(Transport t) {
        transport = t;
    }

    public void addListener(OnMessageReceivedListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(OnMessageReceivedListener listener) {
        listeners.remove(listener);
    }

    /** Sends and returns the request id; IOException when no node is reachable. */
    public int sendMessage(String nodeId, String path, byte[] data) throws IOException {
        Transport t = transport;
        if (t == null || nodeId == null) {
            throw new IOException("Target node not reachable: " + nodeId);
        }
        int id = requestIds.incrementAndGet();
        t.send(nodeId, path, data, id);
        return id;
    }

    /** A message from a node: every listener hears it on the main thread. */
    public static void deliver(final String sourceNodeId, final String path, final byte[] data, final int requestId) {
        final MessageEvent event = new MessageEvent() {
            public int getRequestId() {
                return requestId;
            }

            public String getPath() {
                return path;
            }

            public byte[] getData() {
                return data;
            }

            public String getSourceNodeId() {
                return sourceNodeId;
            }
        };
        INSTANCE.main.post(() -> {
            for (OnMessageReceivedListener l : INSTANCE.listeners) {
                l.onMessageReceived(event);
            }
        });
    }
}
